/*
 * Tests the PDF reader pdfVi, opened by a nes id: which file and page it shows, the page saved on
 * back, the go-to-page search dialog, its lock when unpurchased, and swipes past the first or last
 * page that open a neighbouring row. reader() builds the activity and waits through loaded() until
 * the viewer reports pages. purchase() must run before a reader is built for that reader to act as
 * purchased. swipe() feeds a synthetic touch gesture.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lesson reader pdfVi: opening a page, go-to-page, neighbour lessons, back. */
@RunWith(RobolectricTestRunner.class)
public class LessonReaderTest {

    static <T extends Activity> T reader(Class<T> cls, String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id);
        return loaded(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** The PDF loads on a background thread; waits until the viewer has it. */
    static <T extends Activity> T loaded(T activity) throws InterruptedException {
        PDFView view = activity.findViewById(R.id.pdfView);
        // Polls up to 500 times at 10 ms, about 5 s in all. Each round idles the main looper so
        // that callbacks posted by the loading thread are delivered.
        for (int i = 0; i < 500 && view.getPageCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails instead of returning a reader whose document never loaded.
        assertNotEquals(0, view.getPageCount());
        return activity;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A quick horizontal swipe across the screen. */
    static void swipe(Activity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Every event shares the down time t, and y stays at 200, so only x moves.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int k = 1; k < 5; k++) {
            // Four moves at 1/5 to 4/5 of the way, 10 ms apart: going from 300 to 20 passes x =
            // 244, 188, 132 and 76.
            float x = fromX + (toX - fromX) * k / 5;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        // The gesture ends 50 ms after the down event.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    static void purchase() {
        // commit() stores the flag synchronously, before the next reader is built.
        prefs("purchase").edit().putBoolean("isPurchased", true).commit();
    }

    @Test
    public void lessonPageOpensItsFileAtItsPageAndBackSavesIt() throws Exception {
        pdfVi vi = reader(pdfVi.class, "2");
        // row 2 of nes: lesson one of "فارسی", page 2 of 1.pdf (three pages)
        assertEquals(3, vi.pdfView.getPageCount());
        // Page indexes start at 0, so the row's page 2 is index 1.
        assertEquals(1, vi.pdfView.getCurrentPage());
        assertEquals("درس اول", vi.titleView.getText().toString());
        assertEquals("فارسی", vi.categoryId);
        assertEquals("صفحه 11", vi.details.get("page"));
        // Row 4 points to a different file, which has two pages.
        assertEquals(2, reader(pdfVi.class, "4").pdfView.getPageCount());

        vi.pdfView.jumpTo(2);
        // Back stores the current page under pdfVi_<id> and the id as lastPdfId, sets salina, and
        // then finishes.
        vi.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, prefs("shpre").getInt("pdfVi_2", -1));
        assertEquals("2", prefs("shpre").getString("lastPdfId", null));
        assertTrue(prefs("shpre").getBoolean("salina", false));
        assertTrue(vi.isFinishing());
    }

    @Test
    public void goToPageSearchesTheSubjectWhenPurchased() throws Exception {
        purchase();
        pdfVi vi = reader(pdfVi.class, "1");
        vi.findViewById(R.id.btnJump).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edtSearch);
        ListView results = dialog.findViewById(R.id.lstResults);

        // An empty query only shows a toast. Typed text is searched as it changes, without
        // pressing go.
        dialog.findViewById(R.id.btnGo).performClick();
        assertEquals("لطفاً نام درس یا صفحه را وارد کنید", ShadowToast.getTextOfLatestToast());
        field.setText("درس نهم");
        assertEquals("موردی با این مشخصات پیدا نشد", ShadowToast.getTextOfLatestToast());
        // With no match the results list stays hidden.
        assertEquals(View.GONE, results.getVisibility());
        field.setText("درس اول");
        assertEquals(View.VISIBLE, results.getVisibility());
        // Three matches are listed. Clicking item 2 opens row 3 in a new reader and finishes this
        // one.
        assertEquals(3, results.getAdapter().getCount());
        assertEquals("صفحه 12 - درس اول", results.getAdapter().getItem(2));
        results.performItemClick(null, 2, 2);
        assertEquals("3", started(vi).getStringExtra("id"));
        assertTrue(vi.isFinishing());

        // a single match on the open page's own row jumps there in place
        vi = reader(pdfVi.class, "1");
        vi.pdfView.jumpTo(2);
        vi.findViewById(R.id.btnJump).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtSearch)).setText("۱۰");
        // The query matched only this open row, so the viewer jumps to index 0 in place, the
        // dialog closes and no other reader starts.
        assertEquals(0, vi.pdfView.getCurrentPage());
        assertFalse(dialog.isShowing());
        assertNull(started(vi));
    }

    @Test
    public void unpurchasedReaderKeepsGoToPageAndSwipesLocked() throws Exception {
        pdfVi vi = reader(pdfVi.class, "3");
        vi.findViewById(R.id.btnJump).performClick();
        // When unpurchased no dialog appears. A toast whose view is anchorView shows instead, with
        // the message in subtitleView.
        assertNull(ShadowDialog.getLatestDialog());
        assertSame(vi.anchorView, ShadowToast.getLatestToast().getView());
        assertEquals("ویژگی برو به صفحه در نسخه اصلی فعال می باشد", vi.subtitleView.getText().toString());
        // A forward swipe starts nothing while unpurchased.
        swipe(vi, 300, 20);
        assertNull(started(vi));
    }

    @Test
    public void swipingPastTheEndsOpensNeighbourLessons() throws Exception {
        purchase();
        pdfVi last = reader(pdfVi.class, "3");
        // Row 3 opens on the last page of its three-page file, index 2.
        assertEquals(2, last.pdfView.getCurrentPage());
        // Swiping right here starts nothing, while swiping left past the last page opens row 4.
        swipe(last, 20, 300);
        assertNull(started(last));
        swipe(last, 300, 20);
        assertEquals("4", started(last).getStringExtra("id"));

        pdfVi first = reader(pdfVi.class, "4");
        // Swiping right on row 4 opens row 1 and saves page index 0 under pdfVi_4.
        swipe(first, 20, 300);
        assertEquals("1", started(first).getStringExtra("id"));
        assertEquals(0, prefs("shpre").getInt("pdfVi_4", -1));
    }
}
