/*
 * Tests List_fav, whose two pager fragments list starred rows: the first from table nes, the
 * second from table nev. star() marks rows in the bundled database before the screen opens. The
 * tests then check row counts and labels, the reader class and id each row opens, unstarring
 * through a row's own star button, tab switching with its alpha styling, and the empty message of
 * a tab that has no starred rows.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DbHelper;

/** Favourites: starred nes rows on the gam tab, starred nev rows on the nem tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Writes straight to the database the screen will read: lessonId goes through
     * updateFavorite(1, …) and setId through a raw update of nev's fav column. A null id leaves
     * that table untouched.
     */
    static DbHelper star(String lessonId, String setId) {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        // Opens or copies the database first, so database is usable before either write.
        helper.openOrCopyDatabase();
        if (lessonId != null) helper.updateFavorite(1, lessonId);
        ContentValues values = new ContentValues();
        values.put("fav", 1);
        if (setId != null) helper.database.update("nev", values, "id = ?", new String[]{setId});
        return helper;
    }

    static List_fav open() {
        List_fav fav = Robolectric.buildActivity(List_fav.class).setup().get();
        // Idling lets the fragments and their lists finish loading before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return fav;
    }

    static ListView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.tblstory);
    }

    /** Taps row 0 of the tab and returns the intent that it started. */
    static Intent tap(List_fav fav, ListView list, View row) {
        // Position and id 0 are passed because each starred list in these tests holds a single
        // row.
        list.performItemClick(row, 0, 0);
        return shadowOf(fav).getNextStartedActivity();
    }

    static String fav(DbHelper helper, String table, String id) {
        // fav is read as a string, so callers compare it with "0" or "1" text.
        try (android.database.Cursor c = helper.database.rawQuery("SELECT fav FROM " + table + " WHERE id = ?", new String[]{id})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void starredRowsAreListedOpenTheirReaderAndUnstar() {
        DbHelper helper = star("4", "2");
        List_fav fav = open();
        // firstFragment holds the nes list and secondFragment holds the nev list.
        ListView gam = list(fav.firstFragment), nem = list(fav.secondFragment);
        assertEquals(1, gam.getCount());
        assertEquals(1, nem.getCount());
        // Rows are built straight from the adapters with no convertView, so their children can be
        // read and clicked without a layout pass.
        View lesson = gam.getAdapter().getView(0, null, gam), set = nem.getAdapter().getView(0, null, nem);
        assertEquals("فارسی-درس دوم-صفحه 20", ((TextView) lesson.findViewById(R.id.storyman)).getText().toString());
        assertEquals("فارسی-آزمون نوبت دوم", ((TextView) set.findViewById(R.id.storyman)).getText().toString());

        // A nes row opens pdfVi and a nev row opens pdfNem, each with the row id as the "id"
        // extra.
        Intent reader = tap(fav, gam, lesson);
        assertEquals(pdfVi.class.getName(), reader.getComponent().getClassName());
        assertEquals("4", reader.getStringExtra("id"));
        reader = tap(fav, nem, set);
        assertEquals(pdfNem.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("id"));

        // Clicking each row's star sets fav back to "0" in its own table, for nes id 4 and nev id
        // 2.
        lesson.findViewById(R.id.fav_sure).performClick();
        set.findViewById(R.id.fav_sure).performClick();
        assertEquals("0", fav(helper, "nes", "4"));
        assertEquals("0", fav(helper, "nev", "2"));
    }

    @Test
    public void tabButtonsAndPageChangesSwitchAndRestyleTheTabs() {
        List_fav fav = open();
        // The pager starts on page 0. The selected tab gets alpha 1 and the other gets 0.65,
        // whether the page changes by a tab click or by setCurrentItem.
        assertEquals(0, fav.viewPager.getCurrentItem());
        fav.nemTab.performClick();
        assertEquals(1, fav.viewPager.getCurrentItem());
        assertEquals(1f, fav.nemTab.getAlpha(), 0.001);
        assertEquals(0.65f, fav.gamTab.getAlpha(), 0.001);
        // A swipe ends in the same page selection as this.
        fav.viewPager.setCurrentItem(0);
        assertEquals(1f, fav.gamTab.getAlpha(), 0.001);
        assertEquals(0.65f, fav.nemTab.getAlpha(), 0.001);
        fav.gamTab.performClick();
        assertEquals(0, fav.viewPager.getCurrentItem());
    }

    @Test
    public void aTabWithoutStarsShowsTheEmptyMessage() {
        // Only nes row 4 is starred, so the first tab hides its empty message, while the second
        // tab, with no nev stars, shows the message over an empty list.
        star("4", null);
        List_fav fav = open();
        assertEquals(View.GONE, fav.firstFragment.requireView().findViewById(R.id.empty_message).getVisibility());
        assertEquals(View.VISIBLE, fav.secondFragment.requireView().findViewById(R.id.empty_message).getVisibility());
        assertEquals(0, list(fav.secondFragment).getCount());
    }
}
