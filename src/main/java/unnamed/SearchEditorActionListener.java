package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key in the go-to-page dialog searches as the Go button does.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchClickListener search;

    public SearchEditorActionListener(SearchClickListener search) {
        this.search = search;
    }

    /** A hardware enter key sends a down and an up event; only the down searches. */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            search.onClick(view);
        }
        return true;
    }
}
