package unnamed;

/**
 * Reads and writes the checked state of a single list item.
 */
public interface ItemStateListener extends MenuPresenterCallback {
    boolean isChecked(ListItem listItem);

    void
    setChecked(
        ListItem listItem,
        boolean isChecked
    );
}
