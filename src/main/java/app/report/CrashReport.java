package app.report;

/**
 * Immutable pair of a timestamp and a message, both fixed at construction.
 */
public final class CrashReport {
    public final long timestamp;
    public final String message;

    public CrashReport(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
