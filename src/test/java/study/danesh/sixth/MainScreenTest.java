/*
 * Drives the main screen Asl under Robolectric, building it through launch, which also drains the
 * main looper so that work queued during creation has run before any assertion. The tests check
 * where each of the ten grid slots leads, the drawer's seven rows, the back-press exit dialog, how
 * slot 4 changes once the purchase flag is set, and the guide that shows on the first launch only.
 * Rows and clicks go through row and click from LessonListsTest: row returns the row view, and
 * click returns an Intent, or null when nothing starts.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static study.danesh.sixth.LessonListsTest.click;
import static study.danesh.sixth.LessonListsTest.row;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Main screen: the grid's slots, the drawer, the first-run guide and the exit question; the guide and other apps. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Idling the main looper after setup runs whatever the activity queued during creation, so
     * dialogs and list contents exist before a test looks for them.
     */
    static Asl launch() {
        Asl asl = Robolectric.buildActivity(Asl.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return asl;
    }

    /**
     * Reads the label of row i in the list or grid listId, taking the TextView textId inside that
     * row.
     */
    static String text(Asl asl, int listId, int i, int textId) {
        return ((TextView) row(asl, listId, i).findViewById(textId)).getText().toString();
    }

    @Test
    public void gridDrawerAndExit() {
        Asl asl = launch();
        assertEquals(10, ((AdapterView<?>) asl.findViewById(R.id.network)).getCount());
        assertEquals("تنظیمات", text(asl, R.id.network, 3, R.id.txtNet));
        // Expected target for each grid slot, by position. Slot 2 is null because it reopens the
        // last reader closed, which depends on saved state and is checked in QuestionReaderTest.
        Class<?>[] screens = {Litem.class, NemItem.class, null, Sett.class, Promote.class,
                List_fav.class, Search.class, Rah.class, Apps.class, Contact.class};
        for (int i = 0; i < 10; i++) {
            // Slot 2 is skipped because calling getName on its null entry would throw.
            if (i != 2) assertEquals(screens[i].getName(), click(asl, R.id.network, i).getComponent().getClassName());
        }
        asl.findViewById(R.id.hamMenu).performClick();
        // The drawer opens by animation, so the loop advances the clock 16 ms at a time and calls
        // computeScroll to move it on. It stops once the drawer reports open, or after 100 steps
        // (1.6 s of simulated time).
        for (int k = 0; k < 100 && !asl.drawerLayout.isDrawerOpen(GravityCompat.START); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            asl.drawerLayout.computeScroll();
        }
        assertTrue(asl.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer has seven rows, and row 6 holds the version label.
        assertEquals(7, ((AdapterView<?>) asl.findViewById(R.id.lst)).getCount());
        assertEquals("نسخه 1.0", text(asl, R.id.lst, 6, R.id.txtDrawer));

        // The first back press shows the exit dialog instead of finishing. Answering No dismisses
        // it and leaves the activity running, and a second back press shows a new dialog whose Yes
        // finishes the activity.
        asl.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(asl.isFinishing());
        asl.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(asl.isFinishing());
    }

    @Test
    public void slotFourFollowsPurchase() {
        // With no purchase recorded, slot 4 opens Promote. After the flag is committed, a fresh
        // launch relabels that slot and makes it start a chooser whose wrapped ACTION_SEND text
        // ends with the app's store path.
        assertEquals(Promote.class.getName(), click(launch(), R.id.network, 4).getComponent().getClassName());
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase", 0).edit().putBoolean("isPurchased", true).commit();
        Asl asl = launch();
        assertEquals("اشتراک گذاری", text(asl, R.id.network, 4, R.id.txtNet));
        Intent send = click(asl, R.id.network, 4).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/app/study.danesh.sixth"));
    }

    @Test
    public void drawerRowsSitOneBelowTheHeader() {
        Asl asl = launch();
        // Row 4 opens Apps, and row 2 opens a link whose id query parameter names a package. Row
        // 6, the version label, starts nothing, so click yields null, and row 5 finishes the
        // activity.
        assertEquals("دیگر برنامه ها", text(asl, R.id.lst, 4, R.id.txtDrawer));
        assertEquals(Apps.class.getName(), click(asl, R.id.lst, 4).getComponent().getClassName());
        assertEquals("farsi.goya.sheshom", click(asl, R.id.lst, 2).getData().getQueryParameter("id"));
        assertNull(click(asl, R.id.lst, 6));
        assertFalse(asl.isFinishing());
        click(asl, R.id.lst, 5);
        assertTrue(asl.isFinishing());
    }

    @Test
    public void guideShowsOnTheFirstLaunchOnly() {
        // The first launch shows the guide, and its btnOne dismisses it. ShadowDialog.reset clears
        // the recorded dialogs, so a null on the second launch proves no dialog was shown that
        // time.
        launch();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btnOne).performClick();
        assertFalse(guide.isShowing());
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideClosesAndOtherAppsOpenTheirLinks() {
        // Rah's icon button finishes that screen.
        Rah rah = Robolectric.buildActivity(Rah.class).setup().get();
        rah.findViewById(R.id.iconBtn).performClick();
        assertTrue(rah.isFinishing());
        Apps apps = Robolectric.buildActivity(Apps.class).setup().get();
        // The first child of content is the inflated layout root; only its direct children are
        // scanned, not nested views.
        ViewGroup root = (ViewGroup) ((ViewGroup) apps.findViewById(android.R.id.content)).getChildAt(0);
        int links = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Each child tagged with a String must, when clicked, start ACTION_VIEW on exactly
            // that tag. Counting the links ensures the loop checked at least one and did not pass
            // with nothing to test.
            if (child.getTag() instanceof String) {
                child.performClick();
                Intent open = shadowOf(apps).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, open.getAction());
                assertEquals(child.getTag(), open.getDataString());
                links++;
            }
        }
        assertTrue(links > 0);
    }
}
