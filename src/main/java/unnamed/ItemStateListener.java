package unnamed;

/**
 * Reads and writes the checked state of a single list item.
 */
public interface ItemStateListener {
    boolean isChecked(ListItem listItem);

    void
    setChecked(
        ListItem listItem,
        boolean isChecked
    );
}
