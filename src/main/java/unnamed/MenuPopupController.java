/*
 * Creates on demand, and shows, a menu popup anchored to a view. getPopup builds the popup once,
 * choosing a cascading or a standard kind by screen size, and copies the anchor, callback, icon
 * flag and gravity into it. The popup stays cached in popup until onDismiss clears it, so the next
 * show builds a new one. showAt sets the submenu direction, optional offsets and an epicenter
 * before showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import study.danesh.sixth.R;

public class MenuPopupController {
    public final Context context;
    public final MenuModel menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public View anchorView;
    public BaseMenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    /**
     * This is read only when a popup is built, so changing it, forceShowIcon or presenterCallback
     * after getPopup does not reach the cached popup until that popup is dismissed.
     */
    public int dropDownGravity = Gravity.START;
    public MenuPresenterCallback presenterCallback;
    public final PopupDismissForwarder forwardingListener;

    public MenuPopupController(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.forwardingListener = new PopupDismissForwarder(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final BaseMenuPopup getPopup() {
        BaseMenuPopup menuPopup = this.popup;
        if (menuPopup == null) {
            Point point = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            // This is the shorter side of the full display, so the choice is the same in portrait
            // and landscape; for example, a 1080×2340 display gives 1080, which is compared in
            // pixels against the dimension resource.
            int smallestWidth = Math.min(point.x, point.y);
            int cascadingMinWidth = context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            // Wide screens get the cascading popup, narrow ones the standard popup
            if (smallestWidth >= cascadingMinWidth) {
                menuPopup = new NestedMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            } else {
                menuPopup = new StandardPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }
            menuPopup.addMenu(this.menu);
            menuPopup.setOnDismissListener(this.forwardingListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.presenterCallback);
            menuPopup.setForceShowIcon(this.forceShowIcon);
            menuPopup.setGravity(this.dropDownGravity);
            this.popup = menuPopup;
        }
        return menuPopup;
    }

    public final boolean isShowing() {
        BaseMenuPopup menuPopup = this.popup;
        return menuPopup != null && menuPopup.isShowing();
    }

    /**
     * The cached popup is dropped before dismissListener is notified, so a listener that shows the
     * menu again gets a freshly built popup.
     */
    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean showSubmenuUp) {
        BaseMenuPopup popup = getPopup();
        popup.setShowSubmenuUp(showSubmenuUp);
        // Without offsets, this call sets no offsets or epicenter on the popup.
        if (useOffsets) {
            // Keeps only the horizontal gravity after resolving START/END for the layout direction.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.dropDownGravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // With right gravity, the x offset shifts left by the anchor width; for example, x 0
            // with a 300-px-wide anchor becomes −300.
            if (absoluteGravity == Gravity.RIGHT) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // This is half of 48 dp in pixels: at density 2.0 it is 48, so a point at (100, 200)
            // gets epicenter bounds (52, 152, 148, 248).
            int dp = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.epicenterBounds = new Rect(x - dp, y - dp, x + dp, dp + y);
        }
        popup.show();
    }
}
