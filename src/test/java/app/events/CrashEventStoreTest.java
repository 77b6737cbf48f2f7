/*
 * Tests on-disk crash event storage in a temporary folder: how event files are named and trimmed
 * against a per-session limit, and in what order files are listed across the open, closed and
 * priority directories.
 */
package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.SettingsController;
import app.report.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrashEventStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a store whose session settings carry the given event limit.
     */
    private CrashEventStore store(FileStore fs, int limit) {
        return new CrashEventStore(fs, new SettingsController(new SettingsController.Settings(
                new SettingsController.SessionSettings(limit))));
    }

    @Test
    public void writeEventNamesAndTrimsOldestUnmarked() throws Exception {
        FileStore fs = new FileStore(tmp.getRoot());
        CrashEventStore store = store(fs, 2);
        store.writeEvent(new CrashReport(1L, "a"), "s1", false);
        // The true flag marks this event, and its file name gets a trailing underscore.
        store.writeEvent(new CrashReport(2L, "b"), "s1", true);
        store.writeEvent(new CrashReport(3L, "c"), "s1", false);
        store.writeEvent(new CrashReport(4L, "d"), "s1", false);
        String[] names = new File(fs.sessionsDirectory, "s1").list();
        Arrays.sort(names);
        // Event files are numbered from zero, so a to d become events 0 to 3. With a limit of 2,
        // the oldest unmarked event, a (event0000000000), is deleted, while the marked b is kept
        // even though it is older than c and d.
        assertArrayEquals(new String[] {"event0000000001_", "event0000000002", "event0000000003"}, names);
        String json = CrashEventStore.readFile(fs.getSessionFile("s1", "event0000000003"));
        // Checks that the file body is JSON carrying the report message, and that the last write,
        // d, went to index 3.
        assertTrue(json, json.contains("\"message\":\"d\""));
    }

    @Test
    public void listEventFilesPutsPriorityLast() throws Exception {
        FileStore fs = new FileStore(tmp.getRoot());
        // The store lists files but these directories must already exist before the test files can
        // be written into them.
        for (File dir : new File[] {fs.openSessionsDirectory, fs.closedSessionsDirectory, fs.priorityDirectory}) {
            dir.mkdirs();
        }
        CrashEventStore.writeFile(new File(fs.openSessionsDirectory, "a1"), "x");
        CrashEventStore.writeFile(new File(fs.closedSessionsDirectory, "a3"), "x");
        CrashEventStore.writeFile(new File(fs.priorityDirectory, "a2"), "x");
        CrashEventStore.writeFile(new File(fs.priorityDirectory, "a4"), "x");
        List<String> names = new ArrayList<>();
        for (Object f : store(fs, 8).listEventFiles()) {
            names.add(((File) f).getName());
        }
        // The expected order is the closed-session file, then the open-session file, then the two
        // priority files with a4 before a2.
        assertEquals(Arrays.asList("a3", "a1", "a4", "a2"), names);
    }
}
