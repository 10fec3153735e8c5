package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Base of the window insets wrappers: the platform insets and the holder they belong to.
 */
public abstract class WindowInsetsBase {
    public final InsetsHolder host;
    public final WindowInsets insets;

    public WindowInsetsBase(InsetsHolder host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    public abstract InsetsHolder consumeStableInsets();

    public abstract InsetsHolder consumeSystemWindowInsets();

    public abstract Insets getStableInsets();

    public abstract boolean isConsumed();

    public abstract void setStableInsets(Insets stable);
}
