package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The popup for the bar's overflow menu or a bar item's submenu; the presenter hears of it.
 */
public final class OverflowPopup extends MenuPopupController {
    public OverflowPopup(OverflowMenuPresenter presenter, Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor, menu == presenter.menu, android.R.attr.actionOverflowMenuStyle, 0);
        presenterCallback = presenter.actionClickListener;
    }
}
