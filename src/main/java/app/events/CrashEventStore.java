/*
 * Persists crash reports as JSON text files under per-session directories and keeps the number of
 * unmarked event files in a session bounded. writeEvent encodes a report with the shared encoder,
 * names the file from this store's counter, writes it as UTF-8, then deletes unmarked files beyond
 * the configured limit. listEventFiles gathers event files from the open, closed and priority
 * directories of the same FileStore. The static readFile, writeFile and deleteFiles helpers do the
 * raw file work.
 */
package app.events;

import app.config.SettingsController;
import app.config.SettingsProvider;
import app.json.JsonEncoder;
import app.report.CrashReport;
import app.serialization.ReportSerializer;
import app.util.FileComparator;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
    /**
     * Used by both readFile and writeFile, so text written here reads back with the same encoding.
     */
    public static final Charset UTF_8;
    public static final EventFileFilter EVENT_FILE_FILTER;
    public static final ReportSerializer reportSerializer;
    public static final ReverseNameComparator REVERSE_NAME_COMPARATOR;
    public final FileStore fileStore;
    /**
     * Starts at 0 for each new store, so numbering restarts whenever a store is constructed.
     */
    public final AtomicInteger eventCounter;
    public static final int MAX_EVENT_FILES = 15;
    public final SettingsProvider settingsProvider;

    static {
        UTF_8 = Charset.forName("UTF-8");
        reportSerializer = new ReportSerializer();
        REVERSE_NAME_COMPARATOR = new ReverseNameComparator();
        EVENT_FILE_FILTER = new EventFileFilter();
    }

    public CrashEventStore(FileStore fileStore, SettingsController settingsProvider) {
        super();
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The result of each delete is ignored, so a file that cannot be removed stays without any
     * error; a non-File element throws ClassCastException.
     */
    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Open and closed session files are merged and sorted together by descending name, while
     * priority files are sorted on their own and appended, so every priority file comes after all
     * the others whatever its name.
     */
    public final ArrayList listEventFiles() {
        FileStore fs = this.fileStore;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(FileStore.toFileList(fs.openSessionsDirectory.listFiles()));
        arrayList.addAll(FileStore.toFileList(fs.closedSessionsDirectory.listFiles()));
        ReverseNameComparator rnc = REVERSE_NAME_COMPARATOR;
        Collections.sort(arrayList, rnc);
        List priorityFiles = FileStore.toFileList(fs.priorityDirectory.listFiles());
        Collections.sort(priorityFiles, rnc);
        arrayList.addAll(priorityFiles);
        return arrayList;
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8; try-with-resources
     * closes the stream even when a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            int n;
            do {
                n = in.read(buf);
                // read returns -1 at end of stream, and a zero count is treated as the end too.
                if (n <= 0) break;
                bos.write(buf, 0, n);
            } while (true);
            return new String(bos.toByteArray(), UTF_8);
        }
    }

    /**
     * Creates or truncates the file; closing the writer flushes it, so the content is complete
     * only once this returns.
     */
    public static void writeFile(File file, String data)
            throws IOException {
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            out.write(data);
        }
    }

    public final void writeEvent(CrashReport report, String sessionId, boolean marked) {
        FileStore fs = this.fileStore;
        // Read from the current settings on every call, so a changed limit applies from the next
        // write.
        int maxFilesToKeep = ((SettingsController) settingsProvider).getSettings().sessionSettings.maxEvents;

        JsonEncoder json = ReportSerializer.encoder;
        StringWriter stringWriter = new StringWriter();
        try {
            // If encoding throws, the writer keeps whatever was written before the failure,
            // possibly nothing, and that text is still saved below.
            json.encode(report, stringWriter);
        } catch (IOException ignored) {
        }
        String eventString = stringWriter.toString();
        // getAndIncrement returns the current value and then adds one, so concurrent writers on
        // this store never get the same number.
        int eventNumber = this.eventCounter.getAndIncrement();
        // Ten-digit zero padding keeps name order equal to number order. For example, 42 becomes
        // "event0000000042", or "event0000000042_" when marked is true.
        String fileName = "event" + String.format(Locale.US, "%010d", eventNumber) + (marked ? "_" : "");
        try {
            File file = fs.getSessionFile(sessionId, fileName);
            writeFile(file, eventString);
        } catch (IOException exception) {
            // A failed write is only logged and not rethrown, so the pruning below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, exception);
        }

        // Names ending in an underscore are left out, so marked events are never counted or
        // deleted and the limit applies to unmarked events only.
        UnmarkedEventFilter unmarkedEventFilter = new UnmarkedEventFilter();
        File sessionDir = new File(fs.sessionsDirectory, sessionId);
        // mkdirs does nothing if the directory already exists; it ensures listFiles has a
        // directory to read.
        sessionDir.mkdirs();
        List events = FileStore.toFileList(sessionDir.listFiles(unmarkedEventFilter));
        // Deletion proceeds from the front of this order, so the comparator decides which events
        // are dropped first.
        Collections.sort(events, new FileComparator(1));
        // Delete unmarked events until no more than maxFilesToKeep remain
        int numberOfEvents = events.size();
        for (File eventFile : (List<File>) events) {
            // With a limit of 8 and 10 unmarked files, the first two in sorted order are deleted
            // and the loop stops at 8; a limit of zero or less deletes every unmarked file.
            if (numberOfEvents <= maxFilesToKeep) {
                break;
            }
            FileStore.deleteFile(eventFile);
            numberOfEvents--;
        }
    }
}
