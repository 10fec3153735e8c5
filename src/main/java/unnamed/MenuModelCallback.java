package unnamed;

/**
 * Told when a menu changes between bar and list form.
 */
public interface MenuModelCallback {
    void onMenuModeChange(MenuModel menu);
}
