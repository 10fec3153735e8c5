/*
 * Reports whether Android system tracing is currently enabled, through Trace.isEnabled.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceHelper {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
