package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static study.danesh.sixth.LessonListsTest.click;
import static study.danesh.sixth.LessonListsTest.db;
import static study.danesh.sixth.LessonListsTest.grid;
import static study.danesh.sixth.LessonListsTest.image;
import static study.danesh.sixth.LessonListsTest.intent;
import static study.danesh.sixth.LessonListsTest.one;
import static study.danesh.sixth.LessonListsTest.open;
import static study.danesh.sixth.LessonListsTest.row;
import static study.danesh.sixth.LessonListsTest.text;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sample questions: NemItem -> List_Nem -> pdfNem, stars in nev. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListsTest {

    @Test
    public void subjectAndSetOpenTheReader() {
        NemItem nemItem = open(NemItem.class, intent(NemItem.class));
        SQLiteDatabase db = nemItem.dbHelper.database;
        String sea = grid(nemItem, db, "nev", nemItem.seaList, nemItem.icons);
        Intent toSets = click(nemItem, R.id.gridNet, 0);
        assertEquals(sea, toSets.getStringExtra("sea"));

        List_Nem sets = open(List_Nem.class, toSets);
        int last = sets.items.size() - 1;
        assertEquals(one(db, "SELECT COUNT(*) FROM nev WHERE sea = ?", sea), "" + (last + 1));
        Map set = (Map) sets.items.get(last);
        String id = set.get("id").toString();
        assertEquals(one(db, "SELECT name FROM nev WHERE id = ?", id), text(row(sets, R.id.tblstory, last)));
        assertEquals(one(db, "SELECT sea FROM nev WHERE id = ?", id), set.get("sea"));
        Intent toReader = click(sets, R.id.tblstory, last);
        assertEquals(pdfNem.class.getName(), toReader.getComponent().getClassName());
        assertEquals(id, toReader.getStringExtra("id"));
    }

    @Test
    public void starPersistsInNev() {
        SQLiteDatabase db = db();
        Intent intent = intent(List_Nem.class, "sea", one(db, "SELECT sea FROM nev"));
        List_Nem sets = open(List_Nem.class, intent);
        String id = ((Map) sets.items.get(0)).get("id").toString();
        String fav = one(db, "SELECT fav FROM nev WHERE id = ?", id);
        row(sets, R.id.tblstory, 0).findViewById(R.id.fav_sure).performClick();
        String now = one(db, "SELECT fav FROM nev WHERE id = ?", id);
        assertEquals("1".equals(fav) ? "0" : "1", now);
        sets = open(List_Nem.class, intent);
        assertEquals(now, ((Map) sets.items.get(0)).get("fav"));
        assertEquals("1".equals(now) ? R.drawable.btn_star_on : R.drawable.btn_star_off,
                image(row(sets, R.id.tblstory, 0), R.id.fav_sure));
    }
}
