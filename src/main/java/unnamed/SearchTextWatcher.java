package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import study.danesh.sixth.R;

/**
 * Watches a search field. Kind 0 (the search screen) turns Persian and Arabic digits into Latin
 * ones as they are typed, so page numbers match the stored pages; kind 1 (the reader's go-to-page
 * dialog) runs the dialog's search, the listener of its Go button, whenever the text is not blank.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final EditText field;
    public final int kind;

    public SearchTextWatcher(EditText field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        if (kind == 0) {
            String latin = DbHelper.toLatinDigits(text);
            // The second call sees only Latin digits and changes nothing.
            if (!latin.equals(text)) {
                s.replace(0, s.length(), latin);
            }
        } else if (!text.trim().isEmpty()) {
            field.getRootView().findViewById(R.id.btnGo).callOnClick();
        }
    }
}
