package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/**
 * The bar's overflow button; a click opens the overflow popup.
 */
public final class OverflowMenuButton extends ImageButton {
    public OverflowMenuButton(OverflowMenuPresenter presenter, Context context) {
        super(context, null, android.R.attr.actionOverflowButtonStyle);
        setOnClickListener(v -> presenter.showOverflowMenu());
    }
}
