package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Owner of a menu bar: the providers it keeps get first say over a selected item and hear when
 * the menu opens.
 */
public class MenuHost {
    public final CopyOnWriteArrayList<MenuItemEntry> providers = new CopyOnWriteArrayList<>();

    public void onMenuOpen(ListItem menu) {
        for (MenuItemEntry provider : providers) {
            provider.onMenuOpen(menu);
        }
    }
}
