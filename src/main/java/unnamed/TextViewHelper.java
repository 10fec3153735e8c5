package unnamed;

import android.widget.TextView;

/**
 * Holds the text view that emoji support works on.
 */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
