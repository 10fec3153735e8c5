/*
 * Static pass-throughs to View: dispatch window insets to a view and its children, and read its
 * state description.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewApi23Helper {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
