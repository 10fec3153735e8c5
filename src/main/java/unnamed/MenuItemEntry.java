package unnamed;

import android.view.MenuItem;

/**
 * Adds to a host's menu: may handle a selected item and hears when the menu opens.
 */
public interface MenuItemEntry {
    boolean onMenuItemSelected(MenuItem item);

    void onMenuOpen(ListItem menu);
}
