package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import study.danesh.sixth.Search;
import study.danesh.sixth.pdfNem;
import study.danesh.sixth.pdfVi;

/**
 * Opens the search result that was tapped: a nes row in the lesson reader, a nev row in the
 * question reader.
 */
public final class ResultClickListener implements AdapterView.OnItemClickListener {
    public final Search activity;

    public ResultClickListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?> reader = "nes".equals(activity.dbTable) ? pdfVi.class : pdfNem.class;
        Intent intent = new Intent(activity, reader);
        intent.putExtra("id", activity.results.get(position).get("id"));
        activity.startActivity(intent);
    }
}
