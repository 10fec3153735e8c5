/*
 * Click handler for a search dialog. It filters allItems by the typed text into filteredItems,
 * then reports no match, jumps straight to a single match through the activity, or lists several
 * matches.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import study.danesh.sixth.R;
import study.danesh.sixth.pdfVi;

public final class SearchClickListener implements View.OnClickListener {
    public final pdfVi activity;
    public final EditText searchInput;
    public final ArrayList<String> allItems, filteredItems;
    public final ListView listView;
    public final Dialog dialog;
    public SearchClickListener(pdfVi activity,
                        EditText searchInput,
                        ArrayList<String> filteredItems,
                        ArrayList<String> allItems,
                        ListView listView,
                        Dialog dialog) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.filteredItems = filteredItems;
        this.allItems = allItems;
        this.listView = listView;
        this.dialog = dialog;
    }
    @Override public final void onClick(View v) {
        String query = searchInput.getText().toString().trim();

        // A blank or whitespace-only query shows a toast and leaves the previous results
        // untouched.
        if (query.isEmpty()) {
            Toast.makeText(activity, "لطفاً نام درس یا صفحه را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The query and each item pass through the same DbHelper.toLatinDigits and lowercase
        // conversion, so matching is a case-insensitive substring test on the converted text.
        query=DbHelper.toLatinDigits(query).toLowerCase();
        // filteredItems is reused: it is cleared on each click and refilled in allItems order,
        // skipping null items.
        filteredItems.clear();

        for (String itemText:allItems) {
            if(itemText!=null&&DbHelper.toLatinDigits(itemText).toLowerCase().contains(query)) {
                filteredItems.add(itemText);
            }
        }

        if (filteredItems.isEmpty()) {
            listView.setVisibility(View.GONE);
            Toast.makeText(activity, "موردی با این مشخصات پیدا نشد", Toast.LENGTH_SHORT).show();
            return;
        }

        // A single hit skips the list and hands that item, together with the dialog, to
        // searchAndJump.
        if (filteredItems.size() == 1) {
            activity.searchAndJump(filteredItems.get(0), dialog);
            return;
        }

        // Each search sets a new adapter over filteredItems, using the item_result layout and its
        // txtItem view.
        ArrayAdapter<String> resultAdapter = new ArrayAdapter<>(activity, R.layout.item_result, R.id.txtItem, filteredItems);
        listView.setAdapter(resultAdapter);
        listView.setVisibility(View.VISIBLE);
    }
}
