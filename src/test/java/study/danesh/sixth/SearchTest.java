/*
 * Tests the Search screen through find. It types the words, picks a search type and presses the
 * button placed right after the radio group. It then joins each result row's text with '|', so one
 * string compares a whole result list in order. tap clicks one result and returns the intent it
 * started, and count reads the result-count label tart. A new Search is built before each test.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search: all typed words in nes (name or page) or nev (name); results open their reader. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    Search search;
    ListView results;

    @Before
    public void open() {
        search = Robolectric.buildActivity(Search.class).setup().get();
        results = search.resultList;
    }

    /** Types words, picks the type (null for none), presses the search button; returns the rows' texts. */
    String find(String words, Integer type) {
        ((EditText) search.findViewById(R.id.txtSearchKey)).setText(words);
        // A null type leaves every radio button unchecked, which is how the no-type message is
        // tested.
        if (type != null) search.<android.widget.RadioButton>findViewById(type).setChecked(true);
        View group = search.findViewById(R.id.rgItems);
        ViewGroup parent = (ViewGroup) group.getParent();
        // The search button is taken as the sibling right after the radio group, so moving it in
        // the layout breaks this helper.
        parent.getChildAt(parent.indexOfChild(group) + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        // If no adapter was ever set, no search ran, and the loop adds nothing.
        for (int i = 0; results.getAdapter() != null && i < results.getCount(); i++) {
            View row = results.getAdapter().getView(i, null, results);
            // Each row ends with '|', so two rows give a|b| and no rows give an empty string.
            rows.append(((TextView) row.findViewById(R.id.storyman2)).getText()).append('|');
        }
        return rows.toString();
    }

    Intent tap(int i) {
        results.performItemClick(results.getAdapter().getView(i, null, results), i, i);
        return shadowOf(search).getNextStartedActivity();
    }

    String count() {
        return search.tart.getText().toString();
    }

    @Test
    public void twoWordsFindRowsHoldingBothAndATapOpensTheReader() {
        assertEquals("فارسی-درس دوم-صفحه 20|فارسی-درس دوم-صفحه 21|ریاضی-درس دوم-صفحه 20|ریاضی-درس دوم-صفحه 21|",
                find("دوم  درس", R.id.rbGamBeGam));
        assertEquals("تعداد 4 نتیجه یافت شد", count());
        // In the lesson results, index 2 opens pdfVi with id 13; in the question-set results,
        // index 1 opens pdfNem with id 4.
        Intent reader = tap(2);
        assertEquals(pdfVi.class.getName(), reader.getComponent().getClassName());
        assertEquals("13", reader.getStringExtra("id"));

        assertEquals("فارسی-آزمون نوبت دوم|ریاضی-آزمون نوبت دوم|علوم تجربی-آزمون نوبت دوم|",
                find("نوبت دوم", R.id.rbNemune));
        assertEquals("تعداد 3 نتیجه یافت شد", count());
        reader = tap(1);
        assertEquals(pdfNem.class.getName(), reader.getComponent().getClassName());
        assertEquals("4", reader.getStringExtra("id"));
    }

    @Test
    public void everyWordMustMatchAndPagesMatchInLessonsOnly() {
        assertEquals("فارسی-درس سوم-صفحه 30|فارسی-درس سوم-صفحه 31|", find("سوم درس", R.id.rbGamBeGam));
        // Persian digits typed into the field become Latin ones, as the pages are stored.
        assertEquals("فارسی-درس اول-صفحه 12|ریاضی-درس اول-صفحه 12|", find("درس ۱۲", R.id.rbGamBeGam));
        // A word no lesson holds gives no rows. A page number matches in lessons only, so
        // searching question sets for one also gives no rows and a count of 0.
        assertEquals("", find("درس پنجم", R.id.rbGamBeGam));
        assertEquals("", find("آزمون 1", R.id.rbNemune));
        assertEquals("تعداد 0 نتیجه یافت شد", count());
    }

    @Test
    public void emptyFieldNoTypeAndNoMatchEachTellTheUser() {
        // Each bad input shows its own toast. A missing type leaves the adapter unset, while a
        // search with no match still sets the count to 0.
        find("درس", null);
        assertEquals("نوع جستجو را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertNull(results.getAdapter());
        find("", R.id.rbGamBeGam);
        assertEquals("متن جستجو را وارد کنید", ShadowToast.getTextOfLatestToast());
        find("ششم", R.id.rbNemune);
        assertEquals("نتیجه\u200cای یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals("تعداد 0 نتیجه یافت شد", count());
    }
}
