package unnamed;

import android.widget.EditText;

/**
 * Holds the edit field that emoji support works on and the largest number of emoji it handles.
 */
public final class FieldWatcher {
    public final EditText field;
    public final int maxEmojiCount;

    public FieldWatcher(EditText field, int maxEmojiCount) {
        this.field = field;
        this.maxEmojiCount = maxEmojiCount;
    }
}
