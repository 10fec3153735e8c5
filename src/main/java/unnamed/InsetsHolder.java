package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Holds platform window insets.
 */
public final class InsetsHolder {
    public final WindowInsets insets;

    private InsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    /** Wraps the insets dispatched to view (null when none); the holder needs only the insets. */
    public static InsetsHolder wrap(WindowInsets insets, View view) {
        return new InsetsHolder(insets);
    }
}
