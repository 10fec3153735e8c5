package unnamed;

import android.content.Context;

/**
 * Shows a menu in a view and keeps the view in step with it.
 */
public interface MenuPresenterContract {
    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    void setCallback(ItemStateListener callback);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    boolean flagActionItems();

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);
}
