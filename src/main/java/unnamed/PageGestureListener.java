/*
 * Turns horizontal flings in one of two PDF reader activities into moves to a neighbouring lesson.
 * Mode 0 treats the host as pdfNem and steps through table "nev" by numeric id; any other mode
 * treats it as pdfVi and steps through table "nes" by numeric digit. A qualifying fling looks up
 * the neighbour, saves the current page and lesson in the "shpre" preferences, starts a new
 * activity with the neighbour's id and finishes the current one. When no neighbour exists, it
 * shows a toast instead. Both branches query the host's DbHelper database, which must already be
 * open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import study.danesh.sixth.pdfNem;
import study.danesh.sixth.pdfVi;

/**
 * Swiping past the last page opens the next lesson; swiping back from the first page opens the previous one.
 */
public final class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Selects the host class to cast to: 0 means pdfNem, and any other value means pdfVi.
     */
    public final int mode;
    public final BaseActivity host;

    public PageGestureListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.host = baseActivity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        switch (mode) {
            case 0 -> {
                pdfNem pdfNem1 = (pdfNem) host;
                // A fling that is more vertical than horizontal returns false, so it is not
                // consumed.
                if (Math.abs(vx) < Math.abs(vy)) return false;
                int current = pdfNem1.pdfView.getCurrentPage();
                int lastPage = pdfNem1.pdfView.getPageCount() - 1;
                // A missing start or end event counts as zero distance, so neither swipe can
                // qualify.
                float dx = (e1 != null && e2 != null) ? (e2.getX() - e1.getX()) : 0;
                float density = pdfNem1.getResources().getDisplayMetrics().density;
                // Thresholds scale with density: at density 2.0 a swipe must travel more than 128
                // px and move faster than 1600 px/s. Leftward means negative dx and negative vx.
                boolean swipeLeft = dx < -(density * 64) && -vx > (density * 800);
                boolean swipeRight = dx > (density * 64) && vx > (density * 800);
                if (current == lastPage && swipeLeft) {
                    String nextId = null;
                    try {
                        // nemId must parse as an integer; a NumberFormatException consumes the
                        // fling without navigating.
                        int curId = Integer.parseInt(pdfNem1.nemId);
                        SQLiteDatabase database = pdfNem1.dbHelper.database;
                        // CAST gives numeric order, so after id 9 the next is 10, even though "10"
                        // sorts before "9" as text.
                        Cursor vcur = database.rawQuery("SELECT id FROM nev WHERE CAST(id AS INTEGER) > ? ORDER BY CAST(id AS INTEGER) ASC LIMIT 1", new String[]{String.valueOf(curId)});
                        if (vcur.moveToFirst()) {
                            nextId = vcur.getString(0);
                        }
                        vcur.close();
                    } catch (NumberFormatException ignored) {
                        return true;
                    }
                    if (nextId != null) {
                        SharedPreferences.Editor edit = pdfNem1.getSharedPreferences("shpre", Context.MODE_PRIVATE).edit();
                        // The page being left is saved under a per-lesson key such as "pdfNi_12",
                        // together with the last lesson id and salina=false. commit writes
                        // synchronously before the new activity starts.
                        edit.putInt("pdfNi_" + pdfNem1.nemId, pdfNem1.pdfView.getCurrentPage());
                        edit.putString("lastPdfNi",pdfNem1.nemId);
                        edit.putBoolean("salina", false);
                        edit.commit();
                        Intent intent = new Intent(pdfNem1, pdfNem.class);
                        intent.putExtra("id", nextId);
                        pdfNem1.startActivity(intent);
                        pdfNem1.titleView.setText(pdfNem1.details.get("name").toString());
                        pdfNem1.finish();
                    } else {
                        // The toast says there is no next lesson, and the fling is still consumed.
                        android.widget.Toast.makeText(pdfNem1, "درس بعدی وجود ندارد", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else if (current == 0 && swipeRight) {
                    String prevId = null;
                    try {
                        int curId = Integer.parseInt(pdfNem1.nemId);
                        SQLiteDatabase database = pdfNem1.dbHelper.database;
                        Cursor vcur = database.rawQuery("SELECT id FROM nev WHERE CAST(id AS INTEGER) < ? ORDER BY CAST(id AS INTEGER) DESC LIMIT 1", new String[]{String.valueOf(curId)});
                        if (vcur.moveToFirst()) {
                            prevId = vcur.getString(0);
                        }
                        vcur.close();
                    } catch (NumberFormatException ignored) {
                        return true;
                    }
                    if (prevId != null) {
                        SharedPreferences.Editor edit = pdfNem1.getSharedPreferences("shpre", Context.MODE_PRIVATE).edit();
                        edit.putInt("pdfNi_" + pdfNem1.nemId, pdfNem1.pdfView.getCurrentPage());
                        edit.putString("lastPdfNi",pdfNem1.nemId);
                        edit.putBoolean("salina", false);
                        edit.commit();
                        Intent intent = new Intent(pdfNem1, pdfNem.class);
                        intent.putExtra("id", prevId);
                        pdfNem1.startActivity(intent);
                        pdfNem1.titleView.setText(pdfNem1.details.get("name").toString());
                        pdfNem1.finish();
                    } else {
                        android.widget.Toast.makeText(pdfNem1, "درس قبلی وجود ندارد", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other fling, including a qualifying swipe on a middle page, is not
                    // consumed.
                    return false;
                }
                return true;
            }
            default -> {
                pdfVi pdfVi1 = (pdfVi) host;
                if (Math.abs(vx) < Math.abs(vy)) return false;
                int current = pdfVi1.pdfView.getCurrentPage();
                int lastPage = pdfVi1.pdfView.getPageCount() - 1;
                float dx = (e1 != null && e2 != null) ? (e2.getX() - e1.getX()) : 0;
                float density = pdfVi1.getResources().getDisplayMetrics().density;
                boolean swipeLeft = dx < -(density * 64) && -vx > (density * 800);
                boolean swipeRight = dx > (density * 64) && vx > (density * 800);
                if (current == lastPage && swipeLeft) {
                    String nextId = null;
                    // pdfVi neighbours are chosen by the host's digitIndex rather than by id: the
                    // next one is the lowest digit above it, and ties go to the smallest id.
                    int digit = pdfVi1.digitIndex;
                    SQLiteDatabase database = pdfVi1.dbHelper.database;
                    Cursor vcur = database.rawQuery("SELECT id FROM nes WHERE CAST(digit AS INTEGER) > ?  ORDER BY CAST(digit AS INTEGER) ASC, CAST(id AS INTEGER) ASC LIMIT 1", new String[]{String.valueOf(digit)});
                    if (vcur.moveToFirst()) {
                        nextId = vcur.getString(0);
                    }
                    vcur.close();
                    if (nextId != null) {
                        SharedPreferences.Editor edit = pdfVi1.getSharedPreferences("shpre", Context.MODE_PRIVATE).edit();
                        // Saved under "pdfVi_" plus pdfId, with salina set to true here and to
                        // false in the pdfNem branch.
                        edit.putInt("pdfVi_" + pdfVi1.pdfId, pdfVi1.pdfView.getCurrentPage());
                        edit.putString("lastPdfId",pdfVi1.pdfId);
                        edit.putBoolean("salina", true);
                        edit.commit();
                        Intent intent = new Intent(pdfVi1, pdfVi.class);
                        intent.putExtra("id", nextId);
                        pdfVi1.startActivity(intent);
                        pdfVi1.titleView.setText(pdfVi1.details.get("name").toString());
                        pdfVi1.finish();
                    } else {
                        android.widget.Toast.makeText(pdfVi1, "درس بعدی وجود ندارد", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else if (current == 0 && swipeRight) {
                    String prevId = null;
                    int digit = pdfVi1.digitIndex;
                    SQLiteDatabase database = pdfVi1.dbHelper.database;
                    // The previous one is the highest digit below the current one, and ties still
                    // go to the smallest id. With two rows of digit 3, ids 7 and 8, both
                    // directions land on 7. Both comparisons are strict, so rows sharing the
                    // current digit are never chosen.
                    Cursor vcur = database.rawQuery("SELECT id FROM nes WHERE CAST(digit AS INTEGER) < ?  ORDER BY CAST(digit AS INTEGER) DESC, CAST(id AS INTEGER) ASC LIMIT 1", new String[]{String.valueOf(digit)});
                    if (vcur.moveToFirst()) {
                        prevId = vcur.getString(0);
                    }
                    vcur.close();
                    if (prevId != null) {
                        SharedPreferences.Editor edit = pdfVi1.getSharedPreferences("shpre", Context.MODE_PRIVATE).edit();
                        edit.putInt("pdfVi_" + pdfVi1.pdfId, pdfVi1.pdfView.getCurrentPage());
                        edit.putString("lastPdfId",pdfVi1.pdfId);
                        edit.putBoolean("salina", true);
                        edit.commit();
                        Intent intent = new Intent(pdfVi1, pdfVi.class);
                        intent.putExtra("id", prevId);
                        pdfVi1.startActivity(intent);
                        pdfVi1.titleView.setText(pdfVi1.details.get("name").toString());
                        pdfVi1.finish();
                    } else {
                        // The toast says there is no previous lesson, and the fling is still
                        // consumed.
                        android.widget.Toast.makeText(pdfVi1, "درس قبلی وجود ندارد", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }
}
