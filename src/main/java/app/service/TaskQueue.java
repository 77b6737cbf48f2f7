package app.service;

public final class TaskQueue {

    /**
     * Frees the queue for its next task once the current one has run.
     */
    public interface Release {
        void release();
    }
}
