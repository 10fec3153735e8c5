/*
 * A Runnable that carries out one of three deferred actions chosen by kind: running a task and
 * then scheduling the next one in a SerialExecutor, registering an ActivityListener with an
 * activity's lifecycle, or delivering a loaded Typeface to a FontCallback.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class SerialTaskWrapper implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SerialTaskWrapper(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SerialExecutor orderedExecutor = (SerialExecutor) this.owner;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // The finally block makes scheduleNext run even when the task throws, so a
                    // failing task does not stall the queue; the exception still propagates.
                    runnable.run();
                    return;
                } finally {
                    orderedExecutor.scheduleNext();
                }
            case 1:
                ComponentActivity activity = (ComponentActivity) this.owner;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
                activity.getLifecycle().addObserver(new ActivityListener(dispatcher, activity));
                return;
            // Every kind other than 0 and 1 is treated as a font delivery.
            default:
                ((FontCallback) this.owner).onFontLoaded((Typeface) this.argument);
                return;
        }
    }
}
