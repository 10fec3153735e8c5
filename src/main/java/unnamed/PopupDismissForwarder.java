/*
 * Relays a popup window's dismiss callback to the controller's own onDismiss, so the controller
 * hears when its popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Passes a popup's dismissal on to its MenuPopupController.
 */
public final class PopupDismissForwarder implements PopupWindow.OnDismissListener {
    public final MenuPopupController controller;

    public PopupDismissForwarder(MenuPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        controller.onDismiss();
    }
}
