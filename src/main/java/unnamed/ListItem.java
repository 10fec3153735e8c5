package unnamed;

/**
 * A menu as its listeners see it.
 */
public interface ListItem {
    /** Opens item's submenu through presenter; flags are the action flags. */
    boolean showSubMenu(MenuItemImpl item, MenuPresenterContract presenter, int flags);
}
