/*
 * Shows one grid cell per distinct sea value from the nes table, in id order. onCreate styles the
 * window with transparent system bars over the toolbar background. It then opens the database
 * through DbHelper, copies each result row into a map kept in seaList, and binds that list to the
 * grid through ItemAdapter. Grid clicks, the menu button and the back press go to helper objects
 * that are given this activity, and onDestroy closes the helper.
 */
package study.danesh.sixth;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ResourceColors;
import unnamed.CursorMapper;
import unnamed.DbHelper;
import unnamed.ItemClickDispatcher;
import unnamed.ItemAdapter;
import unnamed.ValueObserver;

public class Litem extends BaseActivity {

    /**
     * Created and opened in onCreate and closed in onDestroy. The null check there covers an
     * activity destroyed before onCreate reached the assignment.
     */
    public DbHelper dbHelper;

    public final int[] icons = {R.drawable.farsi,R.drawable.riazi,
            R.drawable.olom,R.drawable.motaleat,R.drawable.dini,
                    R.drawable.quran,R.drawable.negaresh,R.drawable.tafakor,R.drawable.karfan
    };
    /**
     * The grid's rows, one map per distinct sea value; filled once in onCreate and handed to the
     * adapter.
     */
    public ArrayList seaList;

    @Override
    public final void onDestroy() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.litem);
        AppUtils.prepare(this);
        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);

        dbHelper = new DbHelper(this.getBaseContext());
        dbHelper.openOrCopyDatabase();
        // GROUP BY sea folds rows that share a sea value into one, so each sea appears once, and
        // ORDER BY id fixes the cell order.
        String query = "SELECT * FROM nes group by sea order by id";
        Cursor cursor = dbHelper.database.rawQuery(query, null);
        ArrayList dataList = new ArrayList();
        // An empty table leaves dataList empty and the grid shows no cells.
        while (cursor.moveToNext()) {
            HashMap item = new HashMap<>();
            item.put("sea", CursorMapper.putColumnAndGet(cursor, 3, item, "id", 1));
            dataList.add(item);
        }
        // Closed once fully read, so the cursor holds no database resources until the helper
        // itself is closed.
        cursor.close();
        seaList = dataList;

        GridView grid_view=findViewById(R.id.gridNet);

        // Each map's sea entry fills the txtNet text view of its cell.
        String from[] = {"sea"};
        int to[] = {R.id.txtNet};
        ItemAdapter simpleAdapter = new
                ItemAdapter(Litem.this, this.getBaseContext()
                , seaList, from, to,3);
        grid_view.setAdapter(simpleAdapter);

        grid_view.setOnItemClickListener(new ItemClickDispatcher(5,this));

        findViewById(R.id.btnMenu).setOnClickListener(new ActionClickListener(7,this));
        getBackDispatcher().addCallback(this,new ValueObserver(this,7));

        }
}
