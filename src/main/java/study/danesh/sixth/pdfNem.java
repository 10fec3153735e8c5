/*
 * Shows one PDF from the app's assets for a row of the nev table, chosen by the "id" extra of the
 * launching intent. onCreate opens the database, reads that row into details and sets the title
 * from it. It then hands a PdfLoadBuilder the asset nem/<id>.pdf, with this activity as the
 * night-mode callback and with settings that depend on the "showAuto" preference. Click listeners,
 * a value observer and a gesture detector are attached last, and dispatchTouchEvent feeds touches
 * to that detector once it exists. The database helper opened in onCreate is closed in onDestroy.
 */
package study.danesh.sixth;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.HashMap;

import unnamed.PageGestureListener;
import unnamed.DbHelper;
import unnamed.NightModeAware;
import unnamed.ResourceColors;
import unnamed.PdfLoadBuilder;
import unnamed.ValueObserver;
import unnamed.PdfLoadListener;
import unnamed.AssetSource;
import unnamed.CursorMapper;
import unnamed.BaseActivity;
import unnamed.NemClickListener;

public class pdfNem extends BaseActivity implements NightModeAware {

    public PDFView pdfView;
    /**
     * Row id as text, copied from details after the row is read.
     */
    public String nemId;
    /**
     * Zero-based page index passed to the builder as defaultPage; it starts at 0.
     */
    public int startPage = 0;
    public DbHelper dbHelper;
    public TextView titleView;
    public Typeface titleFont;
    /**
     * Row read in onCreate, keyed "id", "name", "sea" and "fav", where "fav" holds a drawable
     * resource id.
     */
    public HashMap details;
    /**
     * Null until the last step of onCreate, so touches before then skip it.
     */
    public GestureDetector gestureDetector;


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        // Every event is offered to the detector, but its result is ignored and super still
        // dispatches the event, so the PDF view keeps getting scrolls and taps.
        if (gestureDetector != null) {

            gestureDetector.onTouchEvent(ev);

        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    public final void applyNightMode() {

        // Night mode follows the "showNav" flag in the "navSeek" preferences, default off. This
        // method only turns it on and never turns it off.
        SharedPreferences navOption = getApplicationContext().getSharedPreferences("navSeek", MODE_PRIVATE);
        boolean nightMode = navOption.getBoolean("showNav", false);

        if (nightMode) {

            pdfView.setNightMode(true);

        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdf_nem);
        pdfView = findViewById(R.id.pdfView);

        Window window = getWindow();

        Drawable background = getDrawable(R.drawable.toolbar_bg);

        window.addFlags(

                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );

        window.setStatusBarColor(

                ResourceColors.getColor(this, android.R.color.transparent)

        );

        window.setNavigationBarColor(

                ResourceColors.getColor(this, android.R.color.transparent)

        );

        window.setBackgroundDrawable(background);

        titleFont = Typeface.createFromAsset(getAssets(), "nazanin.ttf");

        dbHelper = new DbHelper(getBaseContext());

        Bundle nemData = getIntent().getExtras();

        // The database has to be open before the query. The intent must carry an "id" extra naming
        // a row of nev, because the cursor is read right after moveToFirst without checking its
        // result.
        dbHelper.openOrCopyDatabase();

        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM nev WHERE id = ? ",
                new String[]{nemData.getString("id")});

        cursor.moveToFirst();

        HashMap row = new HashMap();

        // stores the second column under the key and returns the first one
        row.put("name", CursorMapper.putColumnAndGet(cursor, 0, row, "id", 1));

        // Column 3 is stored under "sea" and column 2 is returned; a value of "1" picks the filled
        // favourite icon, and anything else picks the empty one.
        if (CursorMapper.putColumnAndGet(cursor, 2, row, "sea", 3).equals("1")) {

            row.put("fav", R.drawable.b_favone);

        } else {

            row.put("fav", R.drawable.b_favnot);

        }

        cursor.close();

        details = row;

        nemId = details.get("id").toString();

        titleView = findViewById(R.id.txtTitle);

        titleView.setTypeface(titleFont);

        titleView.setText(details.get("name").toString());


        SharedPreferences autoConf = getApplicationContext().getSharedPreferences("automatic", MODE_PRIVATE);

        boolean autoNeed = autoConf.getBoolean("showAuto", true);


        // With "showAuto" on (the default), snapping, flinging and page spacing are enabled as
        // well; otherwise only swiping is. Both branches load the same asset, e.g. id 7 gives
        // nem/7.pdf.
        if (autoNeed) {

            PdfLoadBuilder builder = new PdfLoadBuilder(pdfView,

                    new AssetSource("nem/" + details.get("id") + ".pdf")

            );

            builder.nightModeCallback = this;

            builder.loadListener = new PdfLoadListener(this);

            builder.snapEnabled = true;

            builder.flingEnabled = true;

            builder.defaultPage = startPage;

            builder.spacingEnabled = true;

            builder.swipeEnabled = true;

            builder.load();

        } else {

            PdfLoadBuilder builder = new PdfLoadBuilder(pdfView,

                    new AssetSource("nem/" + details.get("id") + ".pdf")

            );

            builder.nightModeCallback = this;

            builder.defaultPage = startPage;

            builder.loadListener = new PdfLoadListener(this);

            builder.swipeEnabled = true;

            builder.load();

        }


        SharedPreferences datas = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);

        // Background colour comes from the "Sett" preferences and defaults to light grey, rgb(222,
        // 222, 222).
        int colBg = datas.getInt("colBg", Color.rgb(222, 222, 222));

        pdfView.setBackgroundColor(colBg);


        ImageView btnShare = findViewById(R.id.btnShare);

        btnShare.setOnClickListener(new NemClickListener(this, 0));


        ImageView btnJump = findViewById(R.id.btnJump);

        btnJump.setOnClickListener(new NemClickListener(this, 1));


        // The "silent?" flag, default true, keeps the screen on while this activity is showing.
        boolean isSilent = datas.getBoolean("silent?", true);

        if (isSilent) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }

        ImageView btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new NemClickListener(this, 2));

        getValueData().observe(this, new ValueObserver(this, 11));


        gestureDetector = new GestureDetector(this, new PageGestureListener(this, 0));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from closing is dropped, so onDestroy does not throw from here.
            dbHelper.close();
        } catch (Exception e) {
        }
    }
}
