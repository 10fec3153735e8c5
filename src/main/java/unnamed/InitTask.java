package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The emoji metadata load: with no emoji font provider here, it reports the failure to the
 * callback, then stops the executor it ran on.
 */
public final class InitTask implements Runnable {
    public final DialogActionListener loader;
    public final ResultCallback2 callback;
    public final ThreadPoolExecutor executor;

    public InitTask(DialogActionListener loader, ResultCallback2 callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            callback.onError(new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            executor.shutdown();
        }
    }
}
