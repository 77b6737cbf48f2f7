package app.events;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The directories the crash event store reads and writes, all under one root directory.
 */
public final class FileStore {
    public final File sessionsDirectory;
    public final File openSessionsDirectory;
    public final File closedSessionsDirectory;
    public final File priorityDirectory;

    public FileStore(File root) {
        sessionsDirectory = new File(root, "sessions");
        openSessionsDirectory = new File(root, "open-sessions");
        closedSessionsDirectory = new File(root, "closed-sessions");
        priorityDirectory = new File(root, "priority-sessions");
    }

    public File getSessionFile(String sessionId, String fileName) {
        File sessionDir = new File(sessionsDirectory, sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, fileName);
    }

    public static List<File> toFileList(File[] files) {
        // listFiles returns null for a directory that does not exist.
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
