package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.view.menu.ShowableListMenu;

import java.util.ArrayList;

/**
 * A popup list of a menu's items, anchored to a view; an overflow-only popup lists just the items
 * not shown as actions.
 */
public abstract class BaseMenuPopup extends ListPopupWindow implements ShowableListMenu {
    public final Context context;
    public final boolean overflowOnly;
    /** The area the popup grows from, applied when it is shown. */
    public Rect epicenterBounds;
    public MenuModel menu;
    public MenuPresenterCallback callback;
    public boolean forceShowIcon;
    public boolean showSubmenuUp;

    public BaseMenuPopup(Context context, View anchor, int styleAttr, boolean overflowOnly) {
        super(context, null, styleAttr);
        this.context = context;
        this.overflowOnly = overflowOnly;
        setAnchorView(anchor);
    }

    public void addMenu(MenuModel menu) {
        this.menu = menu;
        menu.shownIn = this;
        ArrayList<MenuItemImpl> items = menu.getVisibleItems();
        if (overflowOnly && menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).flagActionItems();
            items = ((MenuBuilder) menu).nonActionItems;
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        setDropDownGravity(gravity);
    }

    public void setShowSubmenuUp(boolean showSubmenuUp) {
        this.showSubmenuUp = showSubmenuUp;
    }

    @Override
    public void show() {
        setEpicenterBounds(epicenterBounds);
        super.show();
    }

    /** Closes the popup and tells the callback that the menu closed. */
    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && callback != null && menu != null) {
            callback.onCloseMenu(menu, true);
        }
    }
}
