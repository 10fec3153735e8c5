package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One menu item: its group, state flags, show-as-action bits, action view and submenu.
 */
public class MenuItemImpl {
    /** Group id. */
    public int b;
    /** State flags: 8 hidden, 16 enabled, 32 shown as an action. */
    public int x = 16;
    /** Show-as-action bits: 1 if room, 2 always, 8 collapse the action view. */
    public int y;
    /** Whether the action view is expanded. */
    public boolean C;
    /** Creates the action view on first use; may be null. */
    public ActionProviderHolder A;
    public View actionView;
    public Drawable icon;
    public SubMenuModel subMenu;

    public View getActionView() {
        if (actionView == null && A != null) {
            actionView = A.onCreateActionView();
        }
        return actionView;
    }

    /** Whether the item has an action view that collapses. */
    public boolean e() {
        return (y & 8) != 0 && getActionView() != null;
    }

    /** Marks the item as shown in the bar or not. */
    public void f(boolean isAction) {
        x = isAction ? x | 32 : x & ~32;
    }

    public boolean isVisible() {
        return (x & 8) == 0;
    }

    public boolean isEnabled() {
        return (x & 16) != 0;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }

    public Drawable getIcon() {
        return icon;
    }
}
