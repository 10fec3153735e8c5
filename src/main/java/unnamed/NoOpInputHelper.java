/*
 * An InputMethodHook that always reports itself unavailable and returns null for both the input
 * target and the input view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NoOpInputHelper extends InputMethodHook {
    /**
     * It holds no state, so this one shared instance can be reused.
     */
    public static final NoOpInputHelper INSTANCE = new NoOpInputHelper();

    @Override
    public final boolean isAvailable(InputMethodManager inputManager) {
        return false;
    }

    @Override
    public final Object getInputTarget(InputMethodManager inputManager) {
        return null;
    }

    @Override
    public final View getInputView(InputMethodManager inputManager) {
        return null;
    }
}
