/*
 * Drives the Contact screen under Robolectric and checks the device code it shows. It checks that
 * the copy button puts that code on the clipboard and that the send button builds a SENDTO mail
 * whose subject and body carry the typed message and the code. Each check opens a fresh activity
 * through open(). send() types the message, clicks send and takes the next started intent, which
 * is null when nothing was started.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Contact: the device code, copying it, and the e-mail with the typed message. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    static Contact open() {
        return Robolectric.buildActivity(Contact.class).setup().get();
    }

    static String shownCode(Contact contact) {
        // The label's fixed prefix is stripped, so the bare code can be compared with the
        // clipboard and the mail body.
        return ((TextView) contact.findViewById(R.id.txtDeviceCode)).getText().toString().replace("کد دستگاه: ", "");
    }

    static Intent send(Contact contact, String message) {
        ((EditText) contact.findViewById(R.id.edtMain)).setText(message);
        contact.findViewById(R.id.btnContact).performClick();
        // getNextStartedActivity consumes the intent, so each send call sees only its own launch.
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void showsCopiesAndMailsTheCode() {
        Contact contact = open();
        String code = shownCode(contact);
        contact.findViewById(R.id.btnCopyDeviceCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent mail = send(contact, "سلام");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A mailto: URI is opaque, so getQueryParameter would throw on it. Adding // makes it
        // hierarchical, so the subject and body can be read.
        Uri uri = Uri.parse(mail.getData().toString().replace("mailto:", "mailto://"));
        assertEquals("دانش ششم 1.0", uri.getQueryParameter("subject"));
        String body = uri.getQueryParameter("body");
        assertTrue(body.startsWith("سلام") && body.endsWith(code));
        // With an empty message the body still ends with the code, which is checked here in its
        // encoded form on the raw URI.
        assertTrue(send(contact, "").getData().toString().endsWith(Uri.encode(code)));
        // Copying the code and sending mail must leave the purchase flag unset.
        assertFalse(contact.getSharedPreferences("purchase", 0).getBoolean("isPurchased", false));
        // menuBtn closes the screen.
        contact.findViewById(R.id.menuBtn).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void codeReadsXXXXDashXXXXAndStaysPerDevice() {
        String code = shownCode(open());
        assertTrue(code, code.matches("[0-9A-F]{4}-[0-9A-F]{4}"));
        // Reopening on the same device gives the same code, while changing ANDROID_ID changes it,
        // so the code follows that id.
        assertEquals(code, shownCode(open()));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        assertNotEquals(code, shownCode(open()));
    }

    @Test
    public void withoutAMailAppTheUserIsTold() {
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // nothing is recorded as started and the screen shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Contact contact = open();
        assertNull(send(contact, "سلام"));
        assertEquals("برنامه ایمیل روی گوشی پیدا نشد", ShadowToast.getTextOfLatestToast());
    }
}
