package unnamed;

// Empty no-op Runnable
public final class NoOpRunnable implements Runnable {
    /**
     * Does nothing, for callers that require a Runnable.
     */
    @Override
    public final void run() {
    }
}
