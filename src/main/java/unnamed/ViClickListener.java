/*
 * Handles clicks in the pdfVi viewer, choosing its behaviour by the action code. For action 0, a
 * purchased user gets a jump-to-page dialog filled with "page - name" labels read from the nes
 * table for the activity's category. The dialog's search box, Go button, result list and cancel
 * button get listeners that share the label lists. Anyone else gets a toast saying the feature is
 * only in the full version. Any other action saves the current page and PDF id to preferences and
 * finishes the activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import study.danesh.sixth.R;
import study.danesh.sixth.pdfVi;

public final class ViClickListener implements View.OnClickListener {

    public final pdfVi activity;
    public final int action;

    public ViClickListener(pdfVi activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                pdfVi pdfVi = activity;
                // The purchase flag defaults to false, so a missing "isPurchased" entry counts as
                // not purchased.
                if (pdfVi.getSharedPreferences("purchase", 0).getBoolean("isPurchased", false)) {
                    Dialog dialog = new Dialog(pdfVi, R.style.custom_window);

                    dialog.setContentView(R.layout.jump_lesson_page);
                    dialog.setTitle("برو به صفحه");

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.clearFlags(131080);
                        window.setSoftInputMode(5);
                    }

                    dialog.show();

                    EditText edtSearch = (EditText) dialog.findViewById(R.id.edtSearch);
                    edtSearch.requestFocus();
                    ListView lstSearch = (ListView) dialog.findViewById(R.id.lstResults);
                    Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
                    Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

                    DbHelper dbHelper = pdfVi.dbHelper;
                    String sea = pdfVi.categoryId;
                    ArrayList elements = new ArrayList();

                    // The CAST calls sort digit and then num as numbers, so a text value "10"
                    // comes after "9" instead of before "2".
                    Cursor cursor = dbHelper.database.rawQuery("SELECT name, page FROM nes WHERE sea = ?  ORDER BY CAST(digit AS INTEGER), CAST(num AS INTEGER)", new String[]{sea});
                    if (cursor.moveToFirst()) {
                        do {
                            String name = cursor.getString(0);
                            String page = cursor.getString(1);

                            // Null columns become empty strings, so the trim calls below never run
                            // on null.
                            if (name == null) {
                                name = "";
                            }
                            if (page == null) {
                                page = "";
                            }

                            String trimmedName = name.trim();
                            String trimmedPage = page.trim();

                            // page "12" with name "Intro" gives "12 - Intro"; name alone gives
                            // "Intro"; page alone gives "12"; both empty gives "", which is
                            // skipped below.
                            String combined = (!trimmedName.isEmpty() && !trimmedPage.isEmpty())
                                    ? trimmedPage + " - " + trimmedName
                                    : (trimmedPage.isEmpty() ? trimmedName : trimmedPage);

                            if (!combined.isEmpty()) {
                                elements.add(combined);
                            }

                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // filteredElements starts empty, and the same list object goes to both
                    // SearchClickListener and ResultItemClickListener, so they work on one shared
                    // list.
                    ArrayList filteredElements = new ArrayList();
                    SearchTextWatcher searchTextWatcher = new SearchTextWatcher(edtSearch, 1);

                    edtSearch.addTextChangedListener(searchTextWatcher);
                    SearchClickListener searchClickListener = new SearchClickListener(pdfVi, edtSearch, filteredElements, elements, lstSearch, dialog);

                    btnGo.setOnClickListener(searchClickListener);
                    // The keyboard action wraps the same searchClickListener that the Go button
                    // uses.
                    edtSearch.setOnEditorActionListener(new SearchEditorActionListener(searchClickListener));
                    lstSearch.setOnItemClickListener(new ResultItemClickListener(pdfVi, filteredElements, dialog));
                    btnCancel.setOnClickListener(new BackClickListener(2, dialog));
                } else {
                    View layout = pdfVi.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) pdfVi.findViewById(R.id.custom_toast_layout));

                    // The inflated layout, its text view and the new Toast are kept in activity
                    // fields, and the toast shows that stored anchorView.
                    pdfVi.anchorView = layout;
                    pdfVi.subtitleView = (TextView) layout.findViewById(R.id.text);
                    pdfVi.toast = new Toast(pdfVi.getApplicationContext());
                    pdfVi.subtitleView.setText("ویژگی برو به صفحه در نسخه اصلی فعال می باشد");
                    pdfVi.toast.setGravity(16, 0, 0);
                    pdfVi.toast.setDuration(1);
                    pdfVi.toast.setView(pdfVi.anchorView);
                    pdfVi.toast.show();
                }

                return;
            }
            default: {
                pdfVi pdfVi = activity;
                // The page is stored under "pdfVi_" plus the PDF id; for example, pdfId "7" gives
                // the key "pdfVi_7".
                SharedPreferences.Editor editor = pdfVi.getSharedPreferences("shpre", 0).edit();

                editor.putInt("pdfVi_" + pdfVi.pdfId, pdfVi.pdfView.getCurrentPage());
                editor.putString("lastPdfId", pdfVi.pdfId);
                editor.putBoolean("salina", true);
                // commit writes synchronously, so the values are saved before finish closes the
                // activity.
                editor.commit();
                pdfVi.finish();
            }
        }
    }
}
