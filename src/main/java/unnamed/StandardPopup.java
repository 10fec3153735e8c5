package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The single-level menu popup used on narrow screens.
 */
public final class StandardPopup extends BaseMenuPopup {
    public StandardPopup(Context context, MenuModel menu, View anchor, int styleAttr, boolean overflowOnly) {
        super(context, anchor, styleAttr, overflowOnly);
        addMenu(menu);
    }
}
