/*
 * A Runnable that carries out one of three deferred actions chosen by kind: running a task and
 * then scheduling the next one in a SerialExecutor, registering an ActivityListener with an
 * activity's lifecycle, or delivering a loaded Typeface to a FontCallback.
 */
package unnamed;

import android.graphics.Typeface;

public final class SerialTaskWrapper implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SerialTaskWrapper(Object obj, int i, Object obj1) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                SerialExecutor orderedExecutor = (SerialExecutor) obj2;
                Runnable runnable = (Runnable) obj;
                try {
                    // The finally block makes scheduleNext run even when the task throws, so a
                    // failing task does not stall the queue; the exception still propagates.
                    runnable.run();
                    return;
                } finally {
                    orderedExecutor.scheduleNext();
                }
            case 1:
                androidx.activity.ComponentActivity listenerHolder = (androidx.activity.ComponentActivity) obj2;
                androidx.activity.OnBackPressedDispatcher entry = (androidx.activity.OnBackPressedDispatcher) obj;
                int i2 = ActivityState.requestCode;
                listenerHolder.getLifecycle().addObserver(new ActivityListener(entry, listenerHolder));
                return;
            // Every kind other than 0 and 1 is treated as a font delivery.
            default:
                ((FontCallback) obj2).onFontLoaded((Typeface) obj);
                return;
        }
    }
}
