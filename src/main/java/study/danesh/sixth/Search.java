/*
 * Searches the nes or nev table for rows whose text contains every word typed, and lists the
 * matching names. onCreate styles the window, finds the views and opens the database.
 * onBtnFindClick checks the input and the chosen radio button, then builds a parameterised LIKE
 * query with one condition per word. It copies the rows into maps for the list adapter and shows a
 * count. onDestroy closes the helper.
 */
package study.danesh.sixth;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.BackClickListener;
import unnamed.ResourceColors;
import unnamed.DbHelper;
import unnamed.ItemAdapter;
import unnamed.ResultClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ValueObserver;

public class Search extends BaseActivity {

    public DbHelper dbHelper;
    public ListView resultList;
    public RadioButton gamBeGam;
    public RadioButton nemune;
    /**
     * Always one of two fixed table names picked in onBtnFindClick, which is why it can be joined
     * into the SQL text directly.
     */
    public String dbTable;
    public TextView tart;
    /**
     * Last search's rows, one map per row with whichever of id, name, sea and page the table has.
     */
    public ArrayList<HashMap<String, String>> results;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onDestroy() {

        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Called on the find button's click. The list is cleared first, so a rejected or empty search
     * leaves no stale rows behind.
     */
    public void onBtnFindClick(View view) {

        resultList.setAdapter(null);

        EditText textName = findViewById(R.id.txtSearchKey);

        // An empty box shows a toast and stops before any query runs.
        if (textName.getText().length() < 1) {
            Toast.makeText(this, "متن جستجو را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }

        // The radio buttons pick the table; with neither checked, a toast is shown and no query
        // runs.
        if (gamBeGam.isChecked()) {
            dbTable = "nes";
        } else if (nemune.isChecked()) {
            dbTable = "nev";
        } else {

            Toast.makeText(this, "نوع جستجو را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }

        String searchTerm = textName.getText().toString().trim();
        // Whitespace-only input passes the length check, trims to empty and splits into one empty
        // term, so its pattern %% matches every row.
        String[] searchTerms = searchTerm.split("\\s+");

        StringBuilder queryBuilder = new StringBuilder();
        ArrayList<String> queryArgs = new ArrayList<>();

        // For nes each word must match name or page, e.g. input "ab 12" gives two bracketed OR
        // groups joined by AND with args %ab%, %ab%, %12%, %12%.
        if("nes".equals(dbTable)){
            for (int i=0;i<searchTerms.length;i++) {

                if (i > 0) {
                    queryBuilder.append(" AND ");
                }
                queryBuilder.append("(name LIKE ? OR CAST(page AS TEXT) LIKE ?)");
                queryArgs.add("%"+searchTerms[i]+"%");
                queryArgs.add("%"+searchTerms[i]+"%");
            }
            }
        else {

            // For nev only name is searched; the first word opens the condition and each later
            // word adds an AND.
            queryBuilder.append("name LIKE ?");
            queryArgs.add("%"+searchTerms[0]+"%");

            for (int i=1;i<searchTerms.length;i++) {

                queryBuilder.append(" AND name LIKE ?");
                queryArgs.add("%"+searchTerms[i]+"%");

            }
        }
        String[] args = queryArgs.toArray(new String[0]);

        String query = queryBuilder.toString();
        // The words are bound as arguments, never joined into the SQL, so quote characters in them
        // can't change the query.
        Cursor databaseResults = dbHelper.database.rawQuery("SELECT * FROM " +dbTable+" WHERE "+ query, args);
        ArrayList dataList = new ArrayList();

        // getColumnIndex returns -1 for a column the table lacks, and that key is then left out of
        // each map.
        int columnIndexId = databaseResults.getColumnIndex("id");
        int columnIndexName = databaseResults.getColumnIndex("name");
        int columnIndexSea = databaseResults.getColumnIndex("sea");
        int columnIndexPage = databaseResults.getColumnIndex("page");

        while (databaseResults.moveToNext()) {
            HashMap<String, String> item = new HashMap<>();

            if (columnIndexId != -1) {
                item.put("id", databaseResults.getString(columnIndexId));
            }
            if (columnIndexName != -1) {
                item.put("name", databaseResults.getString(columnIndexName));
            }
            if (columnIndexSea != -1) {
                item.put("sea", databaseResults.getString(columnIndexSea));
            }
            if (columnIndexPage != -1) {
                item.put("page", databaseResults.getString(columnIndexPage));
            }

            dataList.add(item);
        }
        databaseResults.close();
        results = dataList;

        // The same query is run again and its row count feeds the label.
        Cursor countCursor = dbHelper.database.rawQuery("SELECT * FROM " +dbTable+" WHERE "+query, args);

        int resultCount = countCursor.getCount();
        countCursor.close();

        // The count label is set before the empty check, so a zero result still updates it.
        tart.setText("تعداد "+resultCount+" نتیجه یافت شد");

            if (results.size() < 1) {
            Toast.makeText(this, "نتیجه\u200cای یافت نشد", Toast.LENGTH_SHORT).show();
            return;
        }

        String from[] = {"name"};
        int to[] = {R.id.storyman2};
        ItemAdapter simpleAdapter = new ItemAdapter(Search.this, this, results, from, to);
        resultList.setAdapter(simpleAdapter);

        // Row clicks go to ResultClickListener, which receives this activity.
        resultList.setOnItemClickListener(new ResultClickListener(this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);

        gamBeGam = findViewById(R.id.rbGamBeGam);
        nemune = findViewById(R.id.rbNemune);
        resultList = findViewById(R.id.resultListView);
        tart = findViewById(R.id.tart);
        // Opened here and closed in onDestroy; onBtnFindClick relies on it being open.
        dbHelper = new DbHelper(this);
        dbHelper.openOrCopyDatabase();

        findViewById(R.id.back).setOnClickListener(new BackClickListener(1,this));

        EditText txtSearchKey = findViewById(R.id.txtSearchKey);
        // SearchTextWatcher is attached to the search box with mode 0.
        txtSearchKey.addTextChangedListener(new SearchTextWatcher(txtSearchKey,0));
        getBackDispatcher().addCallback(this,new ValueObserver(this,10));
    }
}
