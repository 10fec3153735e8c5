package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * Gives bar item views the popup of the submenu opened from the bar, if any.
 */
public final class PopupCallback extends ActionMenuItemView.PopupCallback {
    public final OverflowMenuPresenter presenter;

    public PopupCallback(OverflowMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ShowableListMenu getPopup() {
        OverflowPopup popup = presenter.actionButtonPopup;
        return popup != null ? popup.getPopup() : null;
    }
}
