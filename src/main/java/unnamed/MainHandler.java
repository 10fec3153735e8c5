package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread, where the payment's results are delivered.
 */
public final class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }
}
