/*
 * Wraps the platform insets held in insets. Consumed state is read from that object, and each
 * consume call returns a new InsetsHolder built from the platform's consumed copy. Stable insets
 * are read once and cached in stableInsets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class ConsumableWindowInsets extends WindowInsetsBase {

    public Insets stableInsets = null;

    public ConsumableWindowInsets(InsetsHolder other, WindowInsets source) {
        super(other, source);
    }

    @Override
    public InsetsHolder consumeStableInsets() {
        return InsetsHolder.wrap(insets.consumeStableInsets(), null);
    }

    @Override
    public InsetsHolder consumeSystemWindowInsets() {
        return InsetsHolder.wrap(insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets getStableInsets() {
        // Built on first use from the four platform stable-inset edges. A value passed to
        // setStableInsets is returned instead of those edges, and setting null makes the next call
        // rebuild them.
        if (stableInsets == null) {
            stableInsets = Insets.of(insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return insets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets stable) {
        stableInsets = stable;
    }

}
