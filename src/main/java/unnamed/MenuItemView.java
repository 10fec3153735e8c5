package unnamed;

/**
 * A view that shows one menu item in the bar.
 */
public interface MenuItemView {
    void bindItem(MenuItemImpl item);

    MenuItemImpl getItemData();
}
