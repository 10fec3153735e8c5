package unnamed;

/**
 * A submenu: the menu it opens from and the item that opens it.
 */
public class SubMenuModel extends MenuBuilder {
    public MenuBuilder parentMenu;
    public MenuItemModel item;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }

    /** Closes this submenu and, with closeAll, its parents too. */
    @Override
    public void close(boolean closeAll) {
        super.close(closeAll);
        if (closeAll) {
            parentMenu.close(true);
        }
    }
}
