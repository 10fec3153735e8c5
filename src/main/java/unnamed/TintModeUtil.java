package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Tint mode parsing and the API 21 drawable state fix.
 */
public final class TintModeUtil {
    /** On API 21 cycles a stateful drawable's state so its tint is applied. */
    public static void fixDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && drawable.isStateful()) {
            int[] state = drawable.getState();
            drawable.setState(new int[]{android.R.attr.state_checked});
            drawable.setState(state);
        }
    }

    /** Maps the tintMode attribute's value to its mode, or gives fallback. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
