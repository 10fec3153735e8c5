package unnamed;

/**
 * Told when a submenu opens (isChecked, true if handled) and when a menu closes (setChecked).
 */
public interface MenuPresenterCallback {
    boolean isChecked(ListItem menu);

    void setChecked(ListItem menu, boolean closeAll);
}
