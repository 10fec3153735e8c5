/*
 * A named HandlerThread that adds nothing beyond taking its name.
 */
package unnamed;

import android.os.HandlerThread;

public final class WorkerThread extends HandlerThread {
    public WorkerThread(String name) {
        super(name);
    }
}
