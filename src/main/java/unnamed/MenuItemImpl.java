package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

/**
 * One menu item: its group, state flags, show-as-action bits, action view and submenu.
 */
public class MenuItemImpl {
    /** Group id. */
    public int groupId;
    /** State flags: 8 hidden, 16 enabled, 32 shown as an action. */
    public int flags = 16;
    /** Show-as-action bits: 1 if room, 2 always, 8 collapse the action view. */
    public int showAsAction;
    /** Whether the action view is expanded. */
    public boolean actionViewExpanded;
    /** Creates the action view on first use; may be null. */
    public ActionProviderHolder actionProvider;
    public View actionView;
    public Drawable icon;
    public SubMenuModel subMenu;

    public View getActionView() {
        if (actionView == null && actionProvider != null) {
            actionView = actionProvider.onCreateActionView();
        }
        return actionView;
    }

    /** Whether the item has an action view that collapses. */
    public boolean hasCollapsibleActionView() {
        return (showAsAction & MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW) != 0 && getActionView() != null;
    }

    /** Marks the item as shown in the bar or not. */
    public void setIsActionButton(boolean isAction) {
        flags = isAction ? flags | 32 : flags & ~32;
    }

    public boolean isVisible() {
        return (flags & 8) == 0;
    }

    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }

    public Drawable getIcon() {
        return icon;
    }
}
