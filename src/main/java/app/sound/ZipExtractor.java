/*
 * Unpacks a zip stream into a target directory on a background task, then reports progress and the
 * outcome to the host activity. doInBackground walks the entries through extractEntry, advances
 * the host's progress dialog after each one, and turns any exception into its message string.
 * onPostExecute reads that string: null marks success, which records the extracted flag for the
 * app version and closes the dialog. Otherwise it closes the dialog and shows an error. Both the
 * background and UI steps cast the listener to ExtractHost.
 */
package app.sound;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.ProgressUpdate;
import app.ui.ExtractHost;

import com.afollestad.materialdialogs.MaterialDialog;

import base.ActivityContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {

    /**
     * Cast to ExtractHost by the task to reach the activity, so it must be set before the task
     * runs.
     */
    public ExtractListener listener;

    public interface ExtractListener {
    }

    public ZipExtractor(InputStream inputStream, String targetDir) {
    }

    public final class ExtractTask extends AsyncTask {

        /**
         * Creates the folder along with any missing parents and leaves an existing path alone. A
         * failed mkdirs throws a RuntimeException, which doInBackground reports as an error
         * message.
         */
        public static void ensureDirectory(File file) {
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + file);
                }
            }
        }

        /**
         * Writes one entry under directory targetDir. Directory entries only create the folder; file
         * entries get their parent folders first. Nothing is created for an entry that resolves
         * outside targetDir.
         */
        public static void extractEntry(ZipInputStream zipInputStream, ZipEntry zipEntry, String targetDir) throws IOException {
            // The entry name is resolved against targetDir, so sounds/a.mp3 under /data/x gives
            // /data/x/sounds/a.mp3. A name like ../a.mp3 resolves to /data/a.mp3 and fails the
            // check. The separator appended in the check also rejects a sibling such as /data/xy.
            File file = new File(targetDir, zipEntry.getName());
            // Reject entries, folders included, that resolve outside the target directory
            if (!file.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath() + File.separator)) {
                throw new SecurityException("Security Error while unzipping files!");
            }
            if (zipEntry.isDirectory()) {
                ensureDirectory(file);
                return;
            }
            // Parent folders are created when missing, so a nested entry like a/b/c.mp3 works even
            // if the zip lists no directory entries.
            if (!file.getParentFile().exists()) {
                ensureDirectory(file.getParentFile());
            }
            // This wrapper is never closed, because closing it would close the shared zip stream
            // and stop later entries. Its reads end at the end of the current entry.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(zipInputStream);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    // Copies in chunks of up to 1024 bytes, and a negative count marks the end of
                    // this entry's data. For example, a 2500-byte entry read in full chunks is
                    // written as 1024, 1024 and 452 bytes.
                    int read = bufferedInputStream.read(buffer, 0, 1024);
                    if (read < 0) {
                        return;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
            } finally {
                // Closes the output file even when a read or write throws, and on the normal path
                // this also flushes the buffered bytes.
                bufferedOutputStream.close();
            }
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // The parameters must be passed as execute(inputStream, targetDir), in that order.
            InputStream inputStream = (InputStream) params[0];
            String targetDir = (String) params[1];
            // The zip stream, and with it the input stream, is closed whether or not every entry
            // is extracted
            try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
                while (true) {
                    // A null entry means the stream holds no more entries, which ends the loop
                    // normally.
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    extractEntry(zipInputStream, nextEntry, targetDir);
                    // Advance the dialog's progress by one per extracted entry
                    MaterialDialog dialog = ((ExtractHost) listener).activity.progressDialog;
                    if (dialog != null) {
                        ProgressBar progressBar = dialog.progressBar;
                        // The new value is the bar's current progress plus one, so a bar at 3
                        // moves to 4 after this entry.
                        int progress = (progressBar == null ? -1 : progressBar.getProgress()) + 1;
                        // Progress is set only when the builder's progress is above -2, which the
                        // warning below calls the non-indeterminate case. Otherwise only a warning
                        // is logged.
                        if (dialog.builder.progress > -2) {
                            dialog.progressBar.setProgress(progress);
                            // Posts a ProgressUpdate through the dialog's handler instead of
                            // running it on this background thread.
                            dialog.handler.post(new ProgressUpdate(dialog));
                        } else {
                            Log.w("MaterialDialog", "Calling setProgress(int) on an indeterminate progress dialog has no effect!");
                        }
                    }
                }
                // Null tells onPostExecute that every entry was extracted.
                return null;
            } catch (Exception e) {
                // Any failure, including the path check's SecurityException, stops extraction at
                // the failing entry and returns its message. Entries already written stay on disk.
                return e.getMessage();
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            String error = (String) result;
            // Only a null result counts as success.
            if (error == null) {
                ActivityContext activity = ((ExtractHost) listener).activity;
                // Records success under the current app version, matching the per-version key
                // DeviceUtils writes.
                DeviceUtils.setFileExtracted(activity.context, activity.getAppVersion(), true);
                // Dismissing happens inside a try, so any exception, including one from a null
                // dialog, is only printed.
                try {
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ActivityContext activity = ((ExtractHost) ZipExtractor.this.listener).activity;
                try {
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // A fixed error text is shown, and the exception message is not passed on.
                activity.showMessage("Error: Unable to build sound files");
            }
        }
    }
}
