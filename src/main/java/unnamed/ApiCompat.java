/*
 * Thin static wrappers that call newer Window, EditorInfo and AccessibilityNodeInfo methods
 * directly, keeping those calls in one place.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class ApiCompat {
    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void enableEdgeToEdge(Window window) {
        View decorView = window.getDecorView();
        // ORs the layout-stable flag into the existing visibility bits, so flags already set are
        // kept, and then stops the decor from fitting system windows.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(false);
    }

    public static void disableFitSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setInitialSurroundingSubText(EditorInfo info, CharSequence sequence) {
        // The subtext is passed with offset 0, so it is treated as starting at the beginning of
        // the surrounding text.
        info.setInitialSurroundingSubText(sequence, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence sequence) {
        info.setStateDescription(sequence);
    }
}
