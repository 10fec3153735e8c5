/*
 * Shows one PDF from the app's assets for a row of the nes table, opened with a password decoded
 * from Base64, and lets the user jump to another entry by text. onCreate reads the row named by
 * the "id" extra into details. It takes the start page either from a saved position or from the
 * row's num column, then loads <digit>.pdf through a PdfLoadBuilder. searchAndJump looks up a row
 * within the same sea category. If the match is the current row, it moves within the open
 * document; otherwise it saves the position and restarts this activity for the matched id. Saved
 * positions live in the "shpre" preferences under "pdfVi_" plus the row id.
 */
package study.danesh.sixth;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import unnamed.PageGestureListener;
import unnamed.DbHelper;
import unnamed.NightModeAware;
import unnamed.ViClickListener;
import unnamed.ResourceColors;
import unnamed.PdfLoadBuilder;
import unnamed.ValueObserver;
import unnamed.PdfLoadListener;
import unnamed.AssetSource;
import unnamed.CursorMapper;
import unnamed.BaseActivity;

public class pdfVi extends BaseActivity implements NightModeAware {

    public PDFView pdfView;
    /**
     * Row id of the shown entry; it is part of the key under which the page position is saved.
     */
    public String pdfId;
    /**
     * currentPage is the zero-based page handed to the builder. digitIndex holds the row's digit
     * value, which also names the asset file.
     */
    public int currentPage = 0, digitIndex;
    /**
     * Value of the row's sea column; every search is limited to rows with this same value.
     */
    public String categoryId;
    public DbHelper dbHelper;
    public TextView titleView;
    public TextView subtitleView;
    public Typeface titleFont;
    public HashMap details;
    /**
     * Created only for purchased installs, so it may stay null for the life of the activity.
     */
    public GestureDetector gestureDetector;
    public String password;
    public static final int DEFAULT_PAGE = 0;
    
    public Toast toast;
    public View anchorView;
    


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

    
    /**
     * Finds a nes row in the current category that fits the query and shows it, or shows a toast
     * when nothing fits. A null or blank query returns at once and leaves the dialog open.
     */
    public final void searchAndJump(String query, Dialog jumpDialog) {

        if (query == null || query.trim().isEmpty()) {

            return;

        }

        // Digits are converted to Latin ones so the query can match the page and name text stored
        // in the table.
        String clean = DbHelper.toLatinDigits(query.trim());

        HashMap match;

        String trimmed;

        // The normalised query is trimmed again because toLatinDigits may leave or add surrounding
        // spaces. An empty result skips straight to the fallback branch.
        if (clean != null && !(trimmed = clean.trim()).isEmpty()) {

            // a query like "page - name" is split into its two parts
            String page = DbHelper.toLatinDigits(trimmed);

            // For example, "12 - Intro" gives page "12" and name "Intro". Without the separator
            // the whole text is the page and name stays null.
            int separator = page.indexOf(" - ");

            String name;

            if (separator >= 0) {

                name = page.substring(separator + 3).trim();

                page = page.substring(0, separator).trim();

            } else {

                name = null;

            }

            page = DbHelper.toLatinDigits(page);

            if (name != null) {

                name = DbHelper.toLatinDigits(name);

            }

            Cursor cursor;

            // When both parts are present, an exact match on page and name is tried first, and a
            // LIKE on either part only if that finds no row.
            if (page != null && !page.isEmpty() && name != null && !name.isEmpty()) {

                cursor = dbHelper.database.rawQuery(
                        "SELECT * FROM nes WHERE sea = ? AND page = ? AND name = ? LIMIT 1",
                        new String[]{categoryId, page, name});

                if (!cursor.moveToFirst()) {

                    cursor.close();

                    cursor = dbHelper.database.rawQuery(
                            "SELECT * FROM nes WHERE sea = ? AND (page LIKE ? OR name LIKE ?) LIMIT 1",
                            new String[]{categoryId, "%" + page + "%", "%" + name + "%"});

                }

            } else {

                // With one part only, the same pattern is tried against both page and name, e.g.
                // "12" becomes %12%; a query such as "12 - " with an empty name also lands here.
                String pattern = "%" + page + "%";

                cursor = dbHelper.database.rawQuery(
                        "SELECT * FROM nes WHERE sea = ? AND (page LIKE ? OR name LIKE ?) LIMIT 1",
                        new String[]{categoryId, pattern, pattern});

            }

            if (cursor.moveToFirst()) {

                match = DbHelper.cursorToMap(cursor);

            } else {

                match = null;

            }

            cursor.close();

        } else {

            match = null;

        }

        
        // fall back to a text search over name and page
        if (match == null) {

            if (clean != null) {

                String text = clean.trim();

                if (!text.isEmpty()) {

                    String pattern = "%" + DbHelper.toLatinDigits(text) + "%";

                    // The fallback uses the whole normalised text, separator included, and orders
                    // by digit and then num as integers, so among several matches the lowest digit
                    // and then the lowest num wins.
                    Cursor cursor = dbHelper.database.rawQuery(
                            "SELECT * FROM nes WHERE sea = ? AND (name LIKE ? OR page LIKE ?)  ORDER BY CAST(digit AS INTEGER), CAST(num AS INTEGER) LIMIT 1",
                            new String[]{categoryId, pattern, pattern});

                    if (cursor.moveToFirst()) {

                        match = DbHelper.cursorToMap(cursor);

                    }

                    cursor.close();

                }

            }

        }

        // A short toast is shown and the dialog stays open for another try.
        if (match == null) {

            Toast.makeText(
                    this,
                    "\u0645\u0648\u0631\u062f\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0645\u0634\u062e\u0635\u0627\u062a \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                    Toast.LENGTH_SHORT
            ).show();

            return;

        }


        // num is one-based, so "12" gives index 11. A missing value becomes the text "null", fails
        // to parse and falls back to 0. The result is clamped to the page range of the open
        // document, e.g. "0" gives 0 and 300 in a 250-page file gives 249.
        int targetPage = 0;

        try {

            String num = String.valueOf(
                    match.get("num")
            ).trim();

            if (num != null && !num.isEmpty()) {

                targetPage = Integer.parseInt(num) - 1;

            }

        } catch (Exception e) {

            targetPage = 0;

        }

        if (targetPage < 0) {

            targetPage = 0;

        }

        int lastPage = pdfView.getPageCount() - 1;

        if (targetPage > lastPage) {

            targetPage = lastPage;

        }


        // Entries are compared by row id, so any other row, even one stored in the same PDF file,
        // reopens the activity.
        String currentPdfId = String.valueOf(
                details.get("id")
        );

        String newPdfId = String.valueOf(
                match.get("id")
        );

        
        // save the position before switching documents
        if (currentPdfId.equals(newPdfId)) {

            // The saved position is set to the target page, so a later resume opens where the jump
            // landed.
            pdfView.jumpTo(targetPage, true);
            
            titleView.setText(String.valueOf(match.get("name")));
            
            getSharedPreferences("shpre", MODE_PRIVATE)
                    .edit()
                    .putInt("pdfVi_" + pdfId, targetPage)
                    .putString("lastPdfId", pdfId)
                    .putBoolean("salina", true)
                    .apply();

            jumpDialog.dismiss();

        } else {

            // Saves the current page of the document being left. The new activity gets only the
            // id, so it opens at its own num page rather than at targetPage.
            getSharedPreferences("shpre", MODE_PRIVATE)
                    .edit()
                    .putInt("pdfVi_" + pdfId, pdfView.getCurrentPage())
                    .putString("lastPdfId", pdfId)
                    .putBoolean("salina", true)
                    .apply();

            Intent intent = new Intent(this, pdfVi.class);

            intent.putExtra("id", newPdfId);

            startActivity(intent);

            // finish removes this instance, so going back does not return to the old document.
            finish();

            jumpDialog.dismiss();

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdf_layout);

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

        // FLAG_SECURE keeps this window out of screenshots and shows it blank in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        titleFont = Typeface.createFromAsset(getAssets(), "nazanin.ttf");

        dbHelper = new DbHelper(getBaseContext());


        Bundle extras = getIntent().getExtras();

        // The intent must carry an "id" extra naming a row of nes, because the cursor is read
        // right after moveToFirst without checking its result.
        dbHelper.openOrCopyDatabase();

        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM nes WHERE id = ? ",
                new String[]{extras.getString("id")});

        cursor.moveToFirst();

        HashMap row = new HashMap();

        // stores the second column under the key and returns the first one
        row.put("name", CursorMapper.putColumnAndGet(cursor, 0, row, "id", 1));

        // Taken together with the line above, the columns map as 1 id, 0 name, 3 sea, 5 page, 4
        // num and 6 digit.
        row.put("page", CursorMapper.putColumnAndGet(cursor, 5, row, "sea", 3));

        row.put("digit", CursorMapper.putColumnAndGet(cursor, 6, row, "num", 4));

        // Column 2 decides the favourite icon. A null value in that column throws here.
        if (cursor.getString(2).equals("1")) {

            row.put("fav", R.drawable.b_favone);

        } else {

            row.put("fav", R.drawable.b_favnot);

        }

        cursor.close();

        details = row;

        pdfId = details.get("id").toString();

        
        boolean openFromLastStudy = getIntent().getBooleanExtra("openFromLastStudy", false);
        
        // تبدیل صفحه جستجو شده به عدد
        int openedPage = Integer.parseInt(details.get("num").toString()) - 1;

        // num and digit must both parse as integers, or onCreate throws. openedPage is computed
        // even when resuming, e.g. num "12" gives index 11.
        digitIndex = Integer.parseInt(details.get("digit").toString());

        categoryId = details.get("sea").toString();
     
        
        // resume from the saved page or open at the found one
        if (openFromLastStudy) {
            
            // Resuming reads the page saved under "pdfVi_" plus the row id; since currentPage is
            // still 0 here, the default is page 0 when nothing is stored.
            currentPage = getSharedPreferences("shpre", MODE_PRIVATE)
                    .getInt("pdfVi_" + pdfId, currentPage);

        } else {

            currentPage = openedPage;

        }
        


        // The string is Base64-decoded as UTF-8 and passed to both builder branches as the
        // document password; if decoding to a String fails, password stays null.
        String encodedPassword = "dGJsMMR9UlR9UYs7Pw=="; 
        byte[] data = Base64.decode(encodedPassword, Base64.DEFAULT);
        try {
            password = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        
        titleView = findViewById(R.id.txtTitle);

        titleView.setTypeface(titleFont);

        titleView.setText(details.get("name").toString());

        SharedPreferences autoConf = getApplicationContext().getSharedPreferences("automatic", MODE_PRIVATE);
        boolean autoNeed = autoConf.getBoolean("showAuto", true);

        // With "showAuto" on (the default), snapping, flinging and page spacing are enabled as
        // well; otherwise only swiping is. The asset is named by digit alone, e.g. digit 3 loads
        // 3.pdf.
        if (autoNeed) {

            PdfLoadBuilder builder = new PdfLoadBuilder(pdfView,
                    new AssetSource(

                            details.get("digit") + ".pdf"

                    )
            );

            builder.nightModeCallback = this;
            builder.loadListener = new PdfLoadListener(this);
            builder.snapEnabled = true;
            builder.flingEnabled = true;
            builder.defaultPage = currentPage;
            builder.spacingEnabled = true;
            builder.swipeEnabled = true;
            builder.password = password;
            builder.load();

        } else {

            PdfLoadBuilder builder = new PdfLoadBuilder(pdfView,
                    new AssetSource(details.get("digit") + ".pdf")
            );

            builder.nightModeCallback = this;
            builder.defaultPage = currentPage;
            builder.loadListener = new PdfLoadListener(this);
            builder.swipeEnabled = true;
            builder.password = password;
            builder.load();

        }

        SharedPreferences datas = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);

        
        // Background colour comes from the "Sett" preferences and defaults to light grey, rgb(222,
        // 222, 222).
        int colBg = datas.getInt("colBg", Color.rgb(222, 222, 222));
        pdfView.setBackgroundColor(colBg);
        
        
        
        ImageView btnJump = findViewById(R.id.btnJump);
        btnJump.setOnClickListener(new ViClickListener(this, 0));


        // The "silent?" flag, default true, keeps the screen on while this activity is showing.
        boolean isSilent = datas.getBoolean("silent?", true);
        if (isSilent) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }

        
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ViClickListener(this, 1));

        getValueData().observe(this, new ValueObserver(this, 12));

       
        
        
         SharedPreferences purchasePref =
                 getSharedPreferences("purchase", 0);

         boolean isPurchased =
                 purchasePref.getBoolean("isPurchased", false);

         // The gesture detector is created only when the "purchase" preferences mark the app as
         // purchased. Otherwise it stays null and dispatchTouchEvent skips it.
         if (isPurchased) {

             gestureDetector = new GestureDetector(this, new PageGestureListener(this, 1));

         }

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
