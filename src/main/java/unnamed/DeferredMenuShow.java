package unnamed;

public final class DeferredMenuShow implements Runnable {
    public final DialogActionListener host;
    public final MenuPresenterCallback menuCallback;
    public final MenuItemImpl menuItem;
    public final ListItem menuView;

    public DeferredMenuShow(DialogActionListener host, MenuPresenterCallback menuCallback, MenuItemImpl menuItem, ListItem menuView) {
        this.host = host;
        this.menuCallback = menuCallback;
        this.menuItem = menuItem;
        this.menuView = menuView;
    }

    @Override
    public final void run() {
        // host.popup must be a StandardMenuPopup, or this cast throws.
        final StandardMenuPopup popup = (StandardMenuPopup) host.popup;
        final MenuPresenterCallback menuCallback = this.menuCallback;

        if (menuCallback != null) {
            // updating is true only for the duration of the menu view refresh.
            popup.updating = true;
            menuCallback.presenter.updateMenuView(false);
            popup.updating = false;
        }

        final MenuItemImpl itemImpl = menuItem;
        // Only enabled items that have a submenu open one.
        if (itemImpl.isEnabled() && itemImpl.hasSubMenu()) {
            menuView.showSubMenu(itemImpl, null, 4);
        }
    }

}
