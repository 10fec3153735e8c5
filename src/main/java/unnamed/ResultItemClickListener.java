/*
 * Turns a tap on the go-to-page dialog's result list into the matching result string, picked by
 * position, and hands it with the dialog to the reader's searchAndJump.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import study.danesh.sixth.pdfVi;

/**
 * A tap on one of the go-to-page dialog's results jumps to that lesson page.
 */
public final class ResultItemClickListener implements AdapterView.OnItemClickListener {

    public final pdfVi activity;
    public final List<String> results;
    public final Dialog dialog;

    public ResultItemClickListener(pdfVi activity, List<String> results, Dialog dialog) {
        this.activity = activity;
        this.results = results;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes results directly, so results must hold the same rows, in the same
        // order, as the list shows.
        activity.searchAndJump(results.get(position), dialog);
    }
}
