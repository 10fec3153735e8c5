package unnamed;

import android.view.View;
import android.view.Window;

/**
 * What a bar's home button needs: the bar view, its title, the window callback and whether the
 * menu is ready.
 */
public final class ActionBarState {
    public View anchor;
    public CharSequence title;
    public Window.Callback callback;
    public boolean menuShowing;
}
