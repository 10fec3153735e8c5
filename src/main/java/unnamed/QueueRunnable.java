package unnamed;

import java.util.List;

/**
 * Tells each queued ValueConsumer the outcome of a load: null once loaded, else the error.
 */
public final class QueueRunnable implements Runnable {
    public final List callbacks;
    public final int mode;
    public final Throwable error;

    public QueueRunnable(List callbacks, int mode, Throwable error) {
        this.callbacks = callbacks;
        this.mode = mode;
        this.error = error;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            ((ValueConsumer) callback).accept(mode == 1 ? null : error);
        }
    }
}
