package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Applies a TintInfo to a drawable as a colour filter for the given state.
 */
public final class DrawableTintApplier {
    public static void tintDrawable(Drawable drawable, TintInfo info, int[] state) {
        // With neither a list nor a mode, any earlier filter is removed.
        if (!info.mHasTintList && !info.mHasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = info.mHasTintList ? info.mTintList : null;
        PorterDuff.Mode mode = info.mHasTintMode ? info.mTintMode : TintDefaults.DEFAULT_TINT_MODE;
        // The filter is also cleared when the list is null (a mode alone) or the mode is null. An
        // unmatched state gives colour 0.
        drawable.setColorFilter(list == null || mode == null ? null : new PorterDuffColorFilter(list.getColorForState(state, 0), mode));
    }
}
