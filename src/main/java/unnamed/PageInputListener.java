package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import study.danesh.sixth.pdfNem;

public final class PageInputListener implements TextView.OnEditorActionListener {

    public final EditText pageInput;
    public final Dialog dialog;
    public final NemClickListener host;

    public PageInputListener(NemClickListener host, EditText pageInput, Dialog dialog) {
        this.host = host;
        this.pageInput = pageInput;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView host, int actionId, KeyEvent event) {
        pdfNem app = this.host.activity;
        // The typed page is 1-based and the viewer is 0-based, so "5" jumps to index 4. Text that
        // is not an integer after trimming, including only spaces, is cleared and the dialog stays.
        if (actionId == EditorInfo.IME_ACTION_DONE && this.pageInput.getText().length() >= 1) {
            try {
                app.startPage = Integer.parseInt(this.pageInput.getText().toString().trim()) - 1;
            } catch (NumberFormatException e) {
                this.pageInput.setText("");
                return true;
            }
            app.pdfView.jumpTo(app.startPage, false);
            this.pageInput.setText("");
            dialog.dismiss();
        }
        // Always consumes the action, even when nothing was entered.
        return true;
    }
}
