package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Reads an input method manager's current target and view, where it allows that.
 */
public abstract class InputMethodHook {
    public abstract boolean isAvailable(InputMethodManager inputManager);

    public abstract Object getInputTarget(InputMethodManager inputManager);

    public abstract View getInputView(InputMethodManager inputManager);
}
