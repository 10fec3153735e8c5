package unnamed;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected (true if handled) and when the menu opens.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(ListItem menu, MenuItem item);

    void onMenuOpen(ListItem menu);
}
