package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * The menu popup used on wide screens, where submenus open beside their parents after a hover.
 */
public final class NestedMenuPopup extends BaseMenuPopup {
    /** Runs the delayed submenu opens that hovering schedules. */
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    /** The menus showing, outermost first. */
    public final ArrayList<MenuEntry> showingMenus = new ArrayList<>();
    /** True while a hover closes the next menu. */
    public boolean updating;

    public NestedMenuPopup(Context context, View anchor, int styleAttr, boolean overflowOnly) {
        super(context, anchor, styleAttr, overflowOnly);
    }
}
