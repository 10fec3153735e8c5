package unnamed;

/**
 * A menu item as hover listeners and submenus refer to it.
 */
public class MenuItemModel extends MenuItemImpl {
}
