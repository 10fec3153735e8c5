/*
 * Runnable that closes the menu behind menuCallback, if there is one, and then opens menuItem's
 * submenu through menuView. The popup comes from host.payload.
 */
package unnamed;

public final class DeferredMenuShow implements Runnable {
    public final DialogActionListener host;
    public final MenuEntry menuCallback;
    public final MenuItemImpl menuItem;
    public final ListItem menuView;

    public DeferredMenuShow(DialogActionListener host, MenuEntry menuCallback, MenuItemImpl menuItem, ListItem menuView) {
        this.host = host;
        this.menuCallback = menuCallback;
        this.menuItem = menuItem;
        this.menuView = menuView;
    }

    @Override
    public final void run() {
        // host.payload must be a NestedMenuPopup, or this cast throws.
        final NestedMenuPopup popup = (NestedMenuPopup) host.payload;
        final MenuEntry menuCallback = this.menuCallback;

        if (menuCallback != null) {
            // updating is true only while the next menu closes.
            popup.updating = true;
            menuCallback.menu.close(false);
            popup.updating = false;
        }

        final MenuItemImpl itemImpl = menuItem;
        // A disabled item, or one without a submenu, opens nothing, but the earlier menu has still
        // been closed.
        if (itemImpl.isEnabled() && itemImpl.hasSubMenu()) {
            menuView.showSubMenu(itemImpl, null, 4);
        }
    }

}
