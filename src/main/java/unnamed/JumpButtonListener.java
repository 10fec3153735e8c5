package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * The Go button of the question reader's page-jump dialog; it acts as the keyboard's done key.
 */
public final class JumpButtonListener implements View.OnClickListener {

    public final PageInputListener input;

    public JumpButtonListener(NemClickListener host, EditText pageInput, Dialog dialog) {
        this.input = new PageInputListener(host, pageInput, dialog);
    }

    @Override
    public final void onClick(View view) {
        input.onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
    }
}
