/*
 * Drives the first-start install of the bundled sound archive. It covers the progress dialog and
 * the flag that stops a second install, the error toast for a broken archive, and entries whose
 * names lead outside the target folder.
 */
package app.sound;

import app.ui.ExtractHost;

import com.afollestad.materialdialogs.MaterialDialog;

import com.evderio.bandishplus.LoginActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.evderio.bandishplus.MainActivityTest.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractorTest {

    /**
     * The flag key includes the app version, so each new version installs the files again.
     */
    private static boolean extracted(LoginActivity login) {
        return login.getSharedPreferences(login.getPackageName(), 0)
                .getBoolean("FileExtracted-" + login.getAppVersion(), false);
    }

    @Test
    public void firstStartInstallsTheSoundFilesWithProgressAndTheNextStartSkipsIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MaterialDialog dialog = login.progressDialog;
        assertTrue(ShadowDialog.getShownDialogs().contains(dialog));
        // The progress dialog must already be showing when setup returns, before extraction has
        // finished.
        assertEquals("Completing Installation", dialog.builder.title);

        waitFor(() -> extracted(login));
        assertFalse(dialog.isShowing());
        // The final progress matches the 169 files found in loops, and the dialog closes once
        // extraction is done.
        assertEquals(169, dialog.progressBar.getProgress());
        assertEquals("100%", dialog.progressPercent.getText().toString());
        assertEquals(169, new File(login.getFilesDir(), "loops").list().length);

        // Once the flag is set, the next start creates no progress dialog at all.
        assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get().progressDialog);
    }

    @Test
    public void brokenArchiveShowsTheError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> extracted(login));
        // Clears the flag so that a failed run can be seen as leaving it unset.
        login.getSharedPreferences(login.getPackageName(), 0).edit().clear().commit();

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (InputStream in = login.getAssets().open("samples.zip")) {
            in.transferTo(zip);
        }
        // Keeps only the first 100 bytes of the archive, so the stream ends partway through.
        InputStream truncated = new ByteArrayInputStream(zip.toByteArray(), 0, 100);
        String dir = new File(login.getFilesDir(), "loops").getPath();
        ZipExtractor extractor = new ZipExtractor(truncated, dir);
        extractor.listener = new ExtractHost(login);
        // Runs the task directly on the cut-off stream, with an ExtractHost bound to the login
        // screen so that its error toast is shown.
        extractor.new ExtractTask().execute(truncated, dir);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error: Unable to build sound files", ShadowToast.getTextOfLatestToast());
        // After a failure, the installed flag must still be false.
        assertFalse(extracted(login));
    }

    @Test
    public void entriesThatClimbOutOfTheTargetCreateNoFolderThere() {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "loops");
        File outside = new File(target.getParentFile(), "escaped");
        // Covers both a directory entry and a file entry whose names go up out of loops with
        // "../".
        for (String name : new String[]{"../escaped/", "../escaped/inner/a.wav"}) {
            assertThrows(SecurityException.class, () -> ZipExtractor.ExtractTask.extractEntry(
                    new ZipInputStream(new ByteArrayInputStream(new byte[0])), new ZipEntry(name), target.getPath()));
            assertFalse(name, outside.exists());
        }
    }
}
