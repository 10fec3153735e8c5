package unnamed;

import java.util.ArrayList;

/**
 * A bar's menu, split into the items shown as actions and the rest.
 */
public class MenuBuilder extends MenuModel {
    public final ArrayList<MenuItemImpl> actionItems = new ArrayList<>();
    public final ArrayList<MenuItemImpl> nonActionItems = new ArrayList<>();

    /** Refills both lists from the visible items by their action flag (bit 32 of flags). */
    public void flagActionItems() {
        actionItems.clear();
        nonActionItems.clear();
        for (MenuItemImpl item : getVisibleItems()) {
            ((item.flags & 32) == 32 ? actionItems : nonActionItems).add(item);
        }
    }
}
