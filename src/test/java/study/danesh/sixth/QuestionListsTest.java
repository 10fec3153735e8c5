/*
 * Walks the sample-question path from the subject grid NemItem, to the set list List_Nem, to the
 * reader pdfNem. Each screen is checked against the nev table in the activity's own database, and
 * a second test checks that starring a set is saved in nev. The helpers all come from
 * LessonListsTest.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static study.danesh.sixth.LessonListsTest.click;
import static study.danesh.sixth.LessonListsTest.db;
import static study.danesh.sixth.LessonListsTest.grid;
import static study.danesh.sixth.LessonListsTest.intent;
import static study.danesh.sixth.LessonListsTest.one;
import static study.danesh.sixth.LessonListsTest.open;
import static study.danesh.sixth.LessonListsTest.row;
import static study.danesh.sixth.LessonListsTest.star;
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
        // Queries use the database the activity itself opened, so they see the same rows it shows.
        SQLiteDatabase db = nemItem.dbHelper.database;
        // grid returns the subject expected in slot 0, which the click must pass on as the sea
        // extra.
        String sea = grid(nemItem, db, "nev", nemItem.seaList, nemItem.icons);
        Intent toSets = click(nemItem, R.id.gridNet, 0);
        assertEquals(sea, toSets.getStringExtra("sea"));

        List_Nem sets = open(List_Nem.class, toSets);
        // The last row is used so that a position past the first is covered, and the row count
        // must equal the number of nev rows for this subject.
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
        // Runs the shared star check on nev, with List_Nem opened for the first subject found in
        // nev and its rows taken from the items field.
        star(db, List_Nem.class, intent(List_Nem.class, "sea", one(db, "SELECT sea FROM nev")), "nev", sets -> sets.items);
    }
}
