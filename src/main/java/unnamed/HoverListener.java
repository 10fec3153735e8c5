package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters a menu item (onItemChange) and leaves it (removeCallbacks).
 */
public interface HoverListener {
    void onItemChange(ListItem menu, MenuItemModel item);

    void removeCallbacks(ListItem menu, MenuItem item);
}
