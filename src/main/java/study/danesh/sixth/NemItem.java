/*
 * Builds the same kind of grid as Litem, one cell per distinct sea value in id order, but reads
 * the nev table. It reuses the litem layout. The database helper is opened in onCreate and closed
 * in onDestroy, and the rows are held in seaList for the adapter. Grid clicks, the menu button and
 * the back press go to shared helper objects built with this activity and their own numeric
 * arguments.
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

public class NemItem extends BaseActivity {
    /**
     * Opened in onCreate and closed in onDestroy; stays null if the activity is destroyed before
     * the assignment, which the guard there allows for.
     */
    public DbHelper dbHelper;

    public final int[] icons={R.drawable.farsi,R.drawable.riazi,R.drawable.olom,
            R.drawable.motaleat,R.drawable.dini,R.drawable.quran,R.drawable.tafakor,R.drawable.karfan};

    /**
     * One map per distinct sea value; assigned after the cursor is fully read and closed.
     */
    public ArrayList seaList;

    @Override
    public final void onDestroy() {
        if (dbHelper != null) dbHelper.close();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reuses the litem layout, so gridNet, txtNet and btnMenu are the same view ids Litem
        // looks up.
        setContentView(R.layout.litem);
        AppUtils.prepare(this);
        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);

        dbHelper=new DbHelper(this.getBaseContext());
        dbHelper.openOrCopyDatabase();
        // One row per distinct sea value, in id order; the cursor is read to the end and closed.
        String query="SELECT * FROM nev group by sea order by id";
        Cursor cursor = dbHelper.database.rawQuery(query,null);
        ArrayList  dataList = new ArrayList();
        while(cursor.moveToNext()){
            HashMap item=new HashMap<>();
            // The map's sea entry is what the adapter shows in txtNet for each cell.
            item.put("sea", CursorMapper.putColumnAndGet(cursor, 3, item, "id", 1));
            dataList.add(item);
        }
        cursor.close();
        seaList=dataList;

        GridView grid_view=findViewById(R.id.gridNet);

        String from[]={"sea"};
        int to[]={R.id.txtNet};
        ItemAdapter simpleAdapter= new
                ItemAdapter(NemItem.this,this.getBaseContext()
                ,seaList,from,to, 4);
        grid_view.setAdapter(simpleAdapter);

        grid_view.setOnItemClickListener(new ItemClickDispatcher(6,this));

        findViewById(R.id.btnMenu).setOnClickListener(new ActionClickListener(8,this));
        getBackDispatcher().addCallback(this,new ValueObserver(this,8));
    }
}
