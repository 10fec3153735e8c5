package unnamed;

/**
 * A connection event of callback (kind 0 connected, 1 disconnected): runs the screen's task.
 */
public final class CallbackTask {
    public final ActivityCallback task;

    public CallbackTask(ConnectionCallback callback, ActivityCallback task, int kind) {
        this.task = task;
    }

    public final void invoke() {
        task.run();
    }
}
