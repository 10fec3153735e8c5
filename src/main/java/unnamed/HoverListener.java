package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters a menu item (onItemHoverEnter) and leaves it (onItemHoverExit).
 */
public interface HoverListener {
    void onItemHoverEnter(ListItem menu, MenuItemModel item);

    void onItemHoverExit(ListItem menu, MenuItem item);
}
