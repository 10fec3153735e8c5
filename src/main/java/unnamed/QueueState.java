package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Load state (mode 0 loading, 1 loaded, 2 failed) and the callbacks queued until it is known.
 */
public final class QueueState {
    public final Object lock = new ReentrantReadWriteLock();
    public final ArrayList queue = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int mode;
    public int pageSize;
    public int pageCount;

    /** Marks the load failed and tells every queued callback on the handler's thread. */
    public void onFailure(Throwable error) {
        ArrayList pending = new ArrayList();
        ((ReadWriteLock) lock).writeLock().lock();
        try {
            mode = 2;
            pending.addAll(queue);
            queue.clear();
        } finally {
            ((ReadWriteLock) lock).writeLock().unlock();
        }
        handler.post(new QueueRunnable(pending, mode, error));
    }
}
