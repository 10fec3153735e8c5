/*
 * Walks Litem, List_jozha, List_page and pdfVi against the bundled database, checking each
 * screen's data with direct SQL on table nes. open() asserts that an intent targets the expected
 * class, then builds and settles that activity. click() performs an item click and returns the
 * started intent, which is fed to the next open(). one() and db() give single-value queries and an
 * open database. star() holds the toggle-and-reopen check. Further tests cover cursorToMap, the
 * lock on lessons past the third, and star persistence.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DbHelper;

/** Step-by-step lessons: Litem -> List_jozha -> List_page -> pdfVi, the lock, stars in nes. */
@RunWith(RobolectricTestRunner.class)
public class LessonListsTest {

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checking the target class first makes a wrong navigation fail here, not later as an odd
        // screen state.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs the work posted during setup before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<?> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // extras are read as name/value pairs two at a time, so ("sea", s, "name", n) puts two
        // extras. An odd count runs past the array on the last name.
        for (int k = 0; k < extras.length; k += 2) intent.putExtra(extras[k], extras[k + 1]);
        return intent;
    }

    static View row(Activity activity, int listId, int i) {
        AdapterView<?> list = activity.findViewById(listId);
        // A null convertView makes the adapter inflate a fresh row, detached from the list.
        return list.getAdapter().getView(i, null, list);
    }

    /** Clicks row i of the list and returns the intent that it started. */
    static Intent click(Activity activity, int listId, int i) {
        AdapterView<?> list = activity.findViewById(listId);
        // The position is passed as the id too, so listener code reading either one sees i.
        list.performItemClick(row(activity, listId, i), i, i);
        return shadowOf(activity).getNextStartedActivity();
    }

    static int image(View row, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared as resource ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String one(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            // Returns column 0 of the first row, or null when there are no rows. COUNT results
            // therefore come back as text, such as "5".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static SQLiteDatabase db() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        helper.openOrCopyDatabase();
        return helper.database;
    }

    /** Checks a subject grid against one cell per sea of the table and returns cell 0's sea. */
    static String grid(Activity screen, SQLiteDatabase db, String table, List seaList, int[] icons) {
        AdapterView<?> grid = screen.findViewById(R.id.gridNet);
        // The count is compared as text because one() returns strings: 5 distinct seas must give a
        // grid of 5 cells.
        assertEquals(one(db, "SELECT COUNT(DISTINCT sea) FROM " + table), "" + grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            Map cell = (Map) seaList.get(i);
            // Each cell's sea must match the table row its id points to, and the icon at position
            // i must be icons[i].
            assertEquals(one(db, "SELECT sea FROM " + table + " WHERE id = ?", cell.get("id").toString()), cell.get("sea"));
            assertEquals(icons[i], image(row(screen, R.id.gridNet, i), R.id.imgNet));
        }
        // Cell 0's sea is returned so the caller can follow it into the lesson list.
        return ((Map) seaList.get(0)).get("sea").toString();
    }

    /** Starring row 0 of a list screen flips its fav in the table, and the reopened screen shows it. */
    static <T extends Activity> void star(SQLiteDatabase db, Class<T> cls, Intent intent, String table, Function<T, List> items) {
        T screen = open(cls, intent);
        String id = ((Map) items.apply(screen).get(0)).get("id").toString();
        // Any stored value other than "1" counts as unstarred, so the click must give "1" from it
        // and "0" from "1".
        String fav = one(db, "SELECT fav FROM " + table + " WHERE id = ?", id);
        row(screen, R.id.tblstory, 0).findViewById(R.id.fav_sure).performClick();
        String now = one(db, "SELECT fav FROM " + table + " WHERE id = ?", id);
        assertEquals("1".equals(fav) ? "0" : "1", now);
        // Reopening rebuilds the list from the database, which shows the toggle was stored and not
        // only drawn.
        screen = open(cls, intent);
        assertEquals(now, ((Map) items.apply(screen).get(0)).get("fav"));
        // The star follows the stored value: btn_star_on for "1" and btn_star_off otherwise.
        assertEquals("1".equals(now) ? R.drawable.btn_star_on : R.drawable.btn_star_off,
                image(row(screen, R.id.tblstory, 0), R.id.fav_sure));
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.storyman)).getText().toString();
    }

    @Test
    public void subjectLessonAndPageOpenTheReader() {
        Litem litem = open(Litem.class, intent(Litem.class));
        SQLiteDatabase db = litem.dbHelper.database;
        String sea = grid(litem, db, "nes", litem.seaList, litem.icons);
        Intent toLessons = click(litem, R.id.gridNet, 0);
        // The grid passes the tapped cell's sea on to the lesson list.
        assertEquals(sea, toLessons.getStringExtra("sea"));

        List_jozha lessons = open(List_jozha.class, toLessons);
        // The lesson list has one row per distinct lesson name within the sea.
        assertEquals(one(db, "SELECT COUNT(DISTINCT name) FROM nes WHERE sea = ?", sea),
                "" + lessons.items.size());
        String name = text(row(lessons, R.id.tblstory, 0));
        Intent toPages = click(lessons, R.id.tblstory, 0);
        assertEquals(name, toPages.getStringExtra("name"));
        assertEquals(sea, toPages.getStringExtra("sea"));

        List_page pages = open(List_page.class, toPages);
        // Pages are all nes rows with that sea and name.
        assertEquals(one(db, "SELECT COUNT(*) FROM nes WHERE sea = ? AND name = ?", sea, name),
                "" + pages.items.size());
        // Ordering by CAST(id AS INTEGER) sorts ids numerically, so "10" comes after "9". The
        // first page is the one with the smallest id.
        String first = "SELECT %s FROM nes WHERE sea = ? AND name = ? ORDER BY CAST(id AS INTEGER)";
        assertEquals(one(db, String.format(first, "page"), sea, name), text(row(pages, R.id.tblstory, 0)));
        Intent toReader = click(pages, R.id.tblstory, 0);
        assertEquals(pdfVi.class.getName(), toReader.getComponent().getClassName());
        // The reader is opened by the row id, passed as a string extra.
        assertEquals(one(db, String.format(first, "id"), sea, name), toReader.getStringExtra("id"));
    }

    @Test
    public void rowsOfNesMapByColumn() {
        SQLiteDatabase db = db();
        // A starred row is preferred so that the "1" case of fav is exercised, with any row used
        // as the fallback.
        String id = one(db, "SELECT id FROM nes WHERE fav = '1'");
        if (id == null) id = one(db, "SELECT id FROM nes");
        String[] keys = {"name", "id", "fav", "sea", "num", "page", "digit"};
        Map map;
        try (Cursor c = db.rawQuery("SELECT * FROM nes WHERE id = ?", new String[]{id})) {
            c.moveToFirst();
            map = DbHelper.cursorToMap(c);
        }
        for (String key : keys) {
            String value = one(db, "SELECT " + key + " FROM nes WHERE id = ?", id);
            // Every column comes through as its text except fav, which cursorToMap turns into a
            // drawable id: b_favone for "1" and b_favnot otherwise.
            assertEquals(key, key.equals("fav") ? value.equals("1") ? R.drawable.b_favone : R.drawable.b_favnot : value,
                    map.get(key));
        }
        String sea = one(db, "SELECT sea FROM nes WHERE id = ?", id);
        String name = one(db, "SELECT name FROM nes WHERE id = ?", id);
        List_page pages = open(List_page.class, intent(List_page.class, "sea", sea, "name", name));
        for (Object item : pages.items) {
            Map row = (Map) item;
            // Only the first six keys are checked, so digit is left out, and in List_page items
            // fav must stay the raw text.
            for (int k = 0; k < 6; k++) {
                assertEquals(keys[k], one(db, "SELECT " + keys[k] + " FROM nes WHERE id = ?", row.get("id").toString()), row.get(keys[k]));
            }
        }
    }

    @Test
    public void lessonsAfterTheThirdAreLockedUntilPurchased() {
        SQLiteDatabase db = db();
        // Picks a sea with more than three lessons, so that a fourth row at index 3 exists.
        String sea = one(db, "SELECT sea FROM nes GROUP BY sea HAVING COUNT(DISTINCT name) > 3");
        List_jozha lessons = open(List_jozha.class, intent(List_jozha.class, "sea", sea));
        // When unpurchased, index 3 shows the lock and opens Promote, while index 2 still opens
        // its pages.
        assertEquals(R.drawable.lock, image(row(lessons, R.id.tblstory, 3), R.id.fav_sure));
        assertEquals(Promote.class.getName(), click(lessons, R.id.tblstory, 3).getComponent().getClassName());
        assertEquals(List_page.class.getName(), click(lessons, R.id.tblstory, 2).getComponent().getClassName());

        // commit() writes synchronously, so the reopened list sees the purchase.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase", 0).edit()
                .putBoolean("isPurchased", true).commit();
        lessons = open(List_jozha.class, intent(List_jozha.class, "sea", sea));
        View fourth = row(lessons, R.id.tblstory, 3);
        String id = ((Map) lessons.items.get(3)).get("id").toString();
        String fav = one(db, "SELECT fav FROM nes WHERE id = ?", id);
        // After the purchase the lock gives way to the star for the stored fav. The star toggles,
        // and the row opens its pages.
        assertEquals("1".equals(fav) ? R.drawable.btn_star_on : R.drawable.btn_star_off, image(fourth, R.id.fav_sure));
        fourth.findViewById(R.id.fav_sure).performClick();
        assertNotEquals(fav, one(db, "SELECT fav FROM nes WHERE id = ?", id));
        assertEquals(List_page.class.getName(), click(lessons, R.id.tblstory, 3).getComponent().getClassName());
    }

    @Test
    public void starPersistsInNes() {
        SQLiteDatabase db = db();
        String sea = one(db, "SELECT sea FROM nes"), name = one(db, "SELECT name FROM nes");
        // The lambda tells star() where List_page keeps its rows, so the shared check can read the
        // id and fav of row 0.
        star(db, List_page.class, intent(List_page.class, "sea", sea, "name", name), "nes", pages -> pages.items);
    }
}
