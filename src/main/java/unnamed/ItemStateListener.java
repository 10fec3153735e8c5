package unnamed;

/**
 * A menu presenter's callback, told when a submenu opens and when a menu closes.
 */
public interface ItemStateListener extends MenuPresenterCallback {
    boolean onOpenSubMenu(ListItem listItem);

    void
    onCloseMenu(
        ListItem listItem,
        boolean closeAll
    );
}
