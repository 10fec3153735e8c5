/*
 * Each launch registers a fresh launcher under the key purchase with the host's result registry
 * and starts it; the result callback unregisters it, parses the purchase JSON and checks product,
 * payload and state before recording the purchase.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import org.json.JSONException;
import org.json.JSONObject;

import study.danesh.sixth.Asl;

/**
 * Starts the store's buy screen from host for a result and takes its answer: a purchase of the
 * app's product that the store confirms as purchased is recorded under purchase/isPurchased and the
 * main screen reopens; any other answer goes to errorCallback.
 */
public final class ListenerAdapter implements ActivityResultCallback<ActivityResult> {
    public final ComponentActivity host;
    public final ErrorHandler errorCallback;
    public ActivityResultLauncher launcher;

    public ListenerAdapter(ComponentActivity host, ErrorHandler errorCallback, int kind) {
        this.host = host;
        this.errorCallback = errorCallback;
    }

    public final void launch(IntentSender sender) {
        start(new ActivityResultContracts.StartIntentSenderForResult(), new IntentSenderRequest.Builder(sender).build());
    }

    public final void launch(Intent intent) {
        start(new ActivityResultContracts.StartActivityForResult(), intent);
    }

    private <I> void start(ActivityResultContract<I, ActivityResult> contract, I input) {
        // Registered directly on the registry rather than through a lifecycle, so the registration
        // stays until onActivityResult unregisters it.
        ActivityResultLauncher<I> started = host.getActivityResultRegistry().register("purchase", contract, this);
        launcher = started;
        started.launch(input);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Unregistered before anything else, so the registration ends even when the result is
        // rejected below.
        launcher.unregister();
        Intent data = result.getData();
        Bundle extras = data != null ? data.getExtras() : null;
        JSONObject purchase = null;
        // The data is read only for a RESULT_OK answer whose RESPONSE_CODE passes the check
        // against 0; otherwise purchase stays null.
        if (result.getResultCode() == Activity.RESULT_OK && extras != null && ResultCallback2.isOk(extras.get("RESPONSE_CODE"), 0)) {
            String json = extras.getString("INAPP_PURCHASE_DATA");
            try {
                // Unparseable JSON leaves purchase null, which ends in the error path.
                purchase = json != null ? new JSONObject(json) : null;
            } catch (JSONException e) {
                purchase = null;
            }
        }
        // The product and payload are the ones the buy calls send.
        if (purchase == null || !"sheshom".equals(purchase.optString("productId"))
                || !"PAYLOAD".equals(purchase.optString("developerPayload"))
                || purchase.optInt("purchaseState", -1) != PurchaseState.PURCHASED.ordinal()) {
            // optInt's default of -1 can't equal any ordinal, so a missing state fails.
            // BillingError 3 isn't the code 2 the handler checks, so unless its kind is 4 the user
            // sees the purchase-failed toast.
            errorCallback.handle(new BillingError(3));
            return;
        }
        // commit writes before the main screen restarts, so that screen reads isPurchased as true.
        host.getSharedPreferences("purchase", 0).edit().putBoolean("isPurchased", true).commit();
        Toast.makeText(host, "نسخه اصلی با موفقیت فعال شد", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(host, Asl.class);
        // CLEAR_TOP removes screens above an existing main screen, and finish closes this host.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(intent);
        host.finish();
    }
}
