package unnamed;

import java.util.ArrayList;

/**
 * A menu: its items, the callback told of mode changes, and the popup that shows it.
 */
public class MenuModel implements ListItem {
    /** Every item, visible or not. */
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public MenuModelCallback callback;
    /** The popup showing this menu, set by BaseMenuPopup.addMenu. */
    public BaseMenuPopup shownIn;

    /** The visible items. */
    public ArrayList<MenuItemImpl> getVisibleItems() {
        ArrayList<MenuItemImpl> visible = new ArrayList<>();
        for (MenuItemImpl item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean hasVisibleItems() {
        return !getVisibleItems().isEmpty();
    }

    public MenuModel getRootMenu() {
        return this;
    }

    /** Dismisses the popup showing this menu. */
    public void close(boolean closeAll) {
        if (shownIn != null) {
            shownIn.dismiss();
        }
    }

    @Override
    public boolean showSubMenu(MenuItemImpl item, MenuPresenterContract presenter, int flags) {
        return item.hasSubMenu() && presenter != null && presenter.onSubMenuSelected(item.subMenu);
    }
}
