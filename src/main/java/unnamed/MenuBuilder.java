package unnamed;

import java.util.ArrayList;

/**
 * A bar's menu, split into the items shown as actions (i) and the rest (j).
 */
public class MenuBuilder extends MenuModel {
    public final ArrayList<MenuItemImpl> i = new ArrayList<>();
    public final ArrayList<MenuItemImpl> j = new ArrayList<>();

    /** Refills i and j from the visible items by their action flag (bit 32 of x). */
    public void i() {
        i.clear();
        j.clear();
        for (MenuItemImpl item : l()) {
            ((item.x & 32) == 32 ? i : j).add(item);
        }
    }
}
