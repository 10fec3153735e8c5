/*
 * Tests Sett and how the readers and lists follow the settings it saves in three preference files:
 * navSeek holds showNav, automatic holds showAuto, and Sett holds silent? and the background
 * colour colBg. Tests either click Sett's controls and read the files back, or write the files
 * first and check what a new screen does with them. The helpers read a flag, the lamp's drawable
 * resource and the sample text's background colour.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Settings: the switches and lamp, the background colour picker, the defaults button, and the screens that follow them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns def when the key is absent, so the default passed decides how an unset flag reads.
     */
    static boolean pref(String file, String key, boolean def) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    static int lamp(Sett sett) {
        // getCreatedFromResId gives the resource the lamp's drawable was made from, which tells
        // screen_on from screen_off.
        return shadowOf(((ImageView) sett.findViewById(R.id.imgLight)).getDrawable()).getCreatedFromResId();
    }

    static int sample(Sett sett) {
        return ((ColorDrawable) sett.findViewById(R.id.testTxt).getBackground()).getColor();
    }

    /** Sets the picker's red, green and blue sliders, found in that order under root. */
    static int slide(View root, int[] rgb, int n) {
        if (root instanceof SeekBar) {
            ((SeekBar) root).setProgress(rgb[n]);
            return n + 1;
        }
        // A view that is not a group skips the loop and returns n unchanged.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n = slide(((ViewGroup) root).getChildAt(i), rgb, n);
        }
        return n;
    }

    @Test
    public void switchesLampColourAndHeader() {
        ActivityController<Sett> controller = Robolectric.buildActivity(Sett.class).setup();
        Sett sett = controller.get();
        // Each control flips its setting: showNav becomes true, showAuto false, and silent? false
        // with the lamp switched to screen_off.
        sett.findViewById(R.id.showSeek).performClick();
        assertTrue(pref("navSeek", "showNav", false));
        sett.findViewById(R.id.autoPlay).performClick();
        assertFalse(pref("automatic", "showAuto", true));
        sett.findViewById(R.id.imgLight).performClick();
        assertFalse(pref("Sett", "silent?", true));
        assertEquals(R.drawable.screen_off, lamp(sett));

        sett.findViewById(R.id.textBg).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, slide(picker.getWindow().getDecorView(), new int[]{10, 120, 200}, 0));
        // OK applies the colour 10, 120, 200 to the sample, and idling runs any queued update
        // before it is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.rgb(10, 120, 200), sample(sett));
        // The activity is destroyed and rebuilt to show that the colour comes back from colBg and
        // not from the old view.
        controller.pause().stop().destroy();

        Sett again = Robolectric.buildActivity(Sett.class).setup().get();
        assertEquals(Color.rgb(10, 120, 200), sample(again));
        assertEquals(Color.rgb(10, 120, 200), again.getSharedPreferences("Sett", 0).getInt("colBg", 0));
        again.findViewById(R.id.textBg).performClick();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        // Setting the sliders to zero and then pressing the negative button must leave the saved
        // colour untouched.
        slide(picker.getWindow().getDecorView(), new int[3], 0);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.rgb(10, 120, 200), sample(again));
        again.findViewById(R.id.backSett).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void defaultsPutBackWhatTheScreensReadUnset() {
        Context app = RuntimeEnvironment.getApplication();
        // Every setting is first moved away from its default, so the defaults button has something
        // to undo. colBg set to RED shows the saved colour is applied at setup.
        app.getSharedPreferences("navSeek", 0).edit().putBoolean("showNav", true).commit();
        app.getSharedPreferences("automatic", 0).edit().putBoolean("showAuto", false).commit();
        app.getSharedPreferences("Sett", 0).edit().putBoolean("silent?", false).putInt("colBg", Color.RED).commit();
        ActivityController<Sett> controller = Robolectric.buildActivity(Sett.class).setup();
        Sett sett = controller.get();
        assertEquals(Color.RED, sample(sett));
        sett.findViewById(R.id.defaultBtn).performClick();
        // The checks run after pause, and each reads the stored flag with the opposite default, so
        // a missing key fails. For example, an absent showNav read with default true makes the
        // assertFalse fail.
        controller.pause();
        assertFalse(sett.checkSeek.isChecked() || pref("navSeek", "showNav", true));
        assertTrue(sett.checkAuto.isChecked() && pref("automatic", "showAuto", false));
        assertTrue(pref("Sett", "silent?", false));
        assertEquals(R.drawable.screen_on, lamp(sett));
        // The defaults put the background back to grey 222, 222, 222, both on the sample and in
        // colBg.
        assertEquals(Color.rgb(222, 222, 222), sample(sett));
        assertEquals(Color.rgb(222, 222, 222), app.getSharedPreferences("Sett", 0).getInt("colBg", 0));
    }

    @Test
    public void readersAndListsFollowTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Every setting is set opposite to its default: navigation shown, auto off, silent? false
        // and a blue background.
        app.getSharedPreferences("navSeek", 0).edit().putBoolean("showNav", true).commit();
        app.getSharedPreferences("automatic", 0).edit().putBoolean("showAuto", false).commit();
        app.getSharedPreferences("Sett", 0).edit().putBoolean("silent?", false).putInt("colBg", Color.BLUE).commit();
        pdfVi vi = LessonReaderTest.reader(pdfVi.class, "1");
        pdfNem nem = LessonReaderTest.reader(pdfNem.class, "1");
        for (PDFView view : new PDFView[]{vi.pdfView, nem.pdfView}) {
            // nightMode is read by reflection. With these settings both readers must have night
            // mode on, page snap and fling off, and the blue background.
            assertTrue(ReflectionHelpers.<Boolean>getField(view, "nightMode"));
            assertFalse(view.isPageSnap() || view.isPageFlingEnabled());
            assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
        }
        List_page pages = LessonListsTest.open(List_page.class, LessonListsTest.intent(List_page.class, "sea", "فارسی", "name", "درس اول"));
        // Row 0 is fetched so the list has built a row before its window flags are checked.
        LessonListsTest.row(pages, R.id.tblstory, 0);
        for (Activity screen : new Activity[]{vi, nem, pages}) {
            // Masking isolates the FLAG_KEEP_SCREEN_ON bit, and none of the three screens may set
            // it under these settings.
            assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
