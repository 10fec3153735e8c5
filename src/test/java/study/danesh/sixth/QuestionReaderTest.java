/*
 * Tests pdfNem, the question-set reader, and the main grid's slot 2, which reopens whichever
 * reader was closed last. Readers are opened by set id through LessonReaderTest.reader. State is
 * read from the shpre preferences: the page saved for each id under pdfNi_<id>, and the last id
 * under lastPdfNi. jumpDialog opens the go-to-page dialog and fills its field, leaving the test to
 * submit it by button or by keyboard action.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static study.danesh.sixth.LessonReaderTest.loaded;
import static study.danesh.sixth.LessonReaderTest.prefs;
import static study.danesh.sixth.LessonReaderTest.reader;
import static study.danesh.sixth.LessonReaderTest.started;
import static study.danesh.sixth.LessonReaderTest.swipe;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The question reader pdfNem and last study (main grid slot 2). */
@RunWith(RobolectricTestRunner.class)
public class QuestionReaderTest {

    /**
     * Takes the dialog shown most recently, so it relies on the jump button having just opened it.
     */
    static Dialog jumpDialog(pdfNem nem, String page) {
        nem.findViewById(R.id.btnJump).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.goEdt)).setText(page);
        return dialog;
    }

    @Test
    public void questionSetOpensAndBackSavesIt() throws Exception {
        pdfNem nem = reader(pdfNem.class, "1");
        // nem/1.pdf has two pages (the lesson file 1.pdf has three)
        assertEquals(2, nem.pdfView.getPageCount());
        assertEquals("آزمون نوبت اول", nem.titleView.getText().toString());
        // salina is set to true first so the back press can be seen to clear it.
        prefs("shpre").edit().putBoolean("salina", true).commit();

        // jumpTo(1) shows the second page; back saves that zero-based index 1 under pdfNi_1 and
        // records 1 as the last set read.
        nem.pdfView.jumpTo(1);
        nem.findViewById(R.id.btnBack).performClick();
        assertEquals(1, prefs("shpre").getInt("pdfNi_1", -1));
        assertEquals("1", prefs("shpre").getString("lastPdfNi", null));
        assertFalse(prefs("shpre").getBoolean("salina", true));
        assertTrue(nem.isFinishing());
    }

    @Test
    public void shareSendsThePdfAsContentUri() throws Exception {
        // The share must go through the app's content provider: the stream URI uses its authority,
        // and the bytes read through it match the asset nem/3.pdf exactly.
        pdfNem nem = reader(pdfNem.class, "3");
        nem.findViewById(R.id.btnShare).performClick();
        Intent chooser = started(nem);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("study.danesh.sixth.provider", uri.getAuthority());
        try (InputStream shared = nem.getContentResolver().openInputStream(uri);
             InputStream asset = nem.getAssets().open("nem/3.pdf")) {
            assertArrayEquals(asset.readAllBytes(), shared.readAllBytes());
        }
    }

    @Test
    public void typedPageJumpsByButtonAndKeyboard() throws Exception {
        pdfNem nem = reader(pdfNem.class, "1");
        // Typed pages are one-based, so 2 moves to index 1 and 1 moves back to index 0; both the
        // button and the Done action close the dialog.
        Dialog dialog = jumpDialog(nem, "2");
        dialog.findViewById(R.id.goBtn).performClick();
        assertEquals(1, nem.pdfView.getCurrentPage());
        assertFalse(dialog.isShowing());

        dialog = jumpDialog(nem, "1");
        ((EditText) dialog.findViewById(R.id.goEdt)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, nem.pdfView.getCurrentPage());
        assertFalse(dialog.isShowing());

        // a number past int's range is rejected: the field clears, the page and dialog stay
        dialog = jumpDialog(nem, "99999999999");
        dialog.findViewById(R.id.goBtn).performClick();
        assertEquals(0, nem.pdfView.getCurrentPage());
        assertTrue(dialog.isShowing());
        assertEquals("", ((EditText) dialog.findViewById(R.id.goEdt)).getText().toString());
    }

    @Test
    public void swipingPastTheEndsOpensNeighbourSets() throws Exception {
        pdfNem nem = reader(pdfNem.class, "2");
        // On the first page, swipe(20, 300) opens the previous set, id 1. After jumping to index
        // 1, swipe(300, 20) opens the next set, id 3.
        swipe(nem, 20, 300);
        assertEquals("1", started(nem).getStringExtra("id"));

        nem = reader(pdfNem.class, "2");
        nem.pdfView.jumpTo(1);
        swipe(nem, 300, 20);
        assertEquals("3", started(nem).getStringExtra("id"));
    }

    @Test
    public void lastStudyReopensTheLastReader() throws Exception {
        // Before any reader has been closed, slot 2 starts nothing and shows a custom toast, whose
        // text is read from its own view.
        Asl asl = Robolectric.buildActivity(Asl.class).setup().get();
        GridView grid = asl.findViewById(R.id.network);
        grid.performItemClick(null, 2, 2);
        assertNull(started(asl));
        assertEquals("هنوز مطالعه ای ثبت نشده است", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText());

        // Closing pdfVi at page index 2 makes slot 2 reopen pdfVi, and the reopened reader
        // restores that page.
        pdfVi vi = reader(pdfVi.class, "2");
        vi.pdfView.jumpTo(2);
        vi.findViewById(R.id.btnBack).performClick();
        grid.performItemClick(null, 2, 2);
        Intent intent = started(asl);
        assertEquals(pdfVi.class.getName(), intent.getComponent().getClassName());
        vi = loaded(Robolectric.buildActivity(pdfVi.class, intent).setup().get());
        assertEquals(2, vi.pdfView.getCurrentPage());

        // The same grid is reused, so slot 2 reads the last reader when it is clicked, not at
        // setup. A back press on pdfNem also counts as closing, so slot 2 now opens pdfNem with id
        // 5.
        pdfNem nem = reader(pdfNem.class, "5");
        nem.getOnBackPressedDispatcher().onBackPressed();
        grid.performItemClick(null, 2, 2);
        intent = started(asl);
        assertEquals(pdfNem.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
    }
}
