package unnamed;

import android.graphics.PorterDuff;

/**
 * The tint mode used when none is set.
 */
public final class TintDefaults {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
