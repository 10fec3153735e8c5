package unnamed;

/**
 * One menu showing in a NestedMenuPopup.
 */
public final class MenuEntry {
    public final MenuModel menu;

    public MenuEntry(MenuModel menu) {
        this.menu = menu;
    }
}
