package unnamed;

/**
 * Told when a submenu opens (onOpenSubMenu, true if handled) and when a menu closes (onCloseMenu).
 */
public interface MenuPresenterCallback {
    boolean onOpenSubMenu(ListItem menu);

    void onCloseMenu(ListItem menu, boolean closeAll);
}
