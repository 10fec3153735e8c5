/*
 * Exercises Promote, the upgrade screen, against the billing binder that BazaarStore.install sets
 * up, or against no store when install is skipped. open builds the activity and drains the main
 * looper, and buy presses the buy button and drains again. purchased reads the isPurchased flag in
 * the purchase preferences, which the main grid also reads. The tests cover an unpaid answer, a
 * missing store, and a buy screen whose returned data is accepted only when its purchaseState is
 * 0; that records the purchase, reopens Asl and turns on sharing in slot 4.
 */
package study.danesh.sixth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.farsitel.bazaar.inappbilling.service.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Upgrade: the store connection, the purchase it answers, and what a confirmed purchase turns on. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {

    /**
     * Idling runs queued main-thread work, such as the store connection's callback, before a test
     * reads connected.
     */
    static Promote open() {
        Promote promote = Robolectric.buildActivity(Promote.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return promote;
    }

    static void buy(Promote promote) {
        promote.findViewById(R.id.btPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Defaults to false, so an absent flag counts as not purchased.
     */
    static boolean purchased() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("purchase", 0).getBoolean("isPurchased", false);
    }

    @Test
    public void storeAnswersUnpaid() {
        // With the default binder, every buy is answered with RESPONSE_CODE 1. Promote then shows
        // the failure toast, starts no buy screen and leaves the flag false.
        BazaarStore.install(RuntimeEnvironment.getApplication());
        Promote promote = open();
        assertTrue(promote.connected);
        buy(promote);
        assertEquals("خرید انجام نشد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(promote).getNextStartedActivity());
        assertFalse(purchased());
        promote.findViewById(R.id.iconBtn).performClick();
        assertTrue(promote.isFinishing());
    }

    @Test
    public void storeMissing() {
        // Without install no store is reached, so opening shows the install toast and connected
        // stays false. Pressing buy only shows a toast that the connection failed, and back still
        // finishes the screen.
        Promote promote = open();
        assertEquals("برای خرید، برنامه بازار را نصب کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(promote.connected);
        buy(promote);
        assertEquals("اتصال به بازار برقرار نشد", ShadowToast.getTextOfLatestToast());
        promote.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(promote.isFinishing());
    }

    /** Test code alone makes the store sell: its buy answer opens a buy screen. */
    @Test
    public void confirmedPurchaseIsRecordedAndSharingTurnsOn() {
        // This binder answers buy with RESPONSE_CODE 0 and a BUY_INTENT, so Promote starts that
        // intent for a result. The sku and payload travel as extras so the test can see what
        // Promote asked for.
        BazaarStore.install(RuntimeEnvironment.getApplication(), new InAppBillingService.StoreBinder() {
            @Override
            protected Bundle buy(String packageName, String sku, String payload) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putParcelable("BUY_INTENT", new Intent("test.BUY").putExtra("sku", sku).putExtra("payload", payload));
                return answer;
            }
        });
        Promote promote = open();
        buy(promote);
        Intent screen = shadowOf(promote).getNextStartedActivityForResult().intent;
        assertEquals("sheshom", screen.getStringExtra("sku"));
        // Even with RESPONSE_CODE 0, a purchaseState of 1 is rejected: the failure toast appears
        // and the flag stays false.
        String refunded = "{\"productId\":\"sheshom\",\"purchaseState\":1,\"developerPayload\":\"PAYLOAD\"}";
        shadowOf(promote).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", refunded));
        assertFalse(purchased());
        assertEquals("خرید انجام نشد", ShadowToast.getTextOfLatestToast());

        buy(promote);
        screen = shadowOf(promote).getNextStartedActivityForResult().intent;
        // The same data with purchaseState 0 is accepted: the flag is written, Asl is started and
        // Promote finishes.
        String confirmed = refunded.replace("\"purchaseState\":1", "\"purchaseState\":0");
        shadowOf(promote).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", confirmed));
        assertTrue(purchased());
        assertEquals(Asl.class.getName(), shadowOf(promote).getNextStartedActivity().getComponent().getClassName());
        assertTrue(promote.isFinishing());

        // A new Asl reads the flag during setup, so slot 4 shows the share label. getView(4, null,
        // grid) builds a fresh row only to pass to performItemClick, and the click starts a
        // chooser that wraps ACTION_SEND.
        Asl asl = Robolectric.buildActivity(Asl.class).setup().get();
        AdapterView<?> grid = asl.findViewById(R.id.network);
        assertEquals("اشتراک گذاری", ((TextView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.txtNet)).getText().toString());
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        Intent share = shadowOf(asl).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
