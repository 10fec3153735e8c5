package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.lang.ref.WeakReference;

/**
 * The broadcast path to the store, for when its billing service can't be bound: each request is a
 * broadcast to the store naming this app, and the store answers with a broadcast of the same
 * action (RESPONSE_CODE 0 when accepted; a purchase answer holds BUY_INTENT, the buy screen), which
 * BillingReceiver hands on through listener.
 */
public final class BroadcastConnector implements BillingApi {
    public WeakReference callbackRef;
    public WeakReference contextRef;
    public BroadcastListener listener;
    public boolean connected;
    public PurchaseCallback purchase;

    /** A broadcast to the store, naming this app so that it can answer. */
    public final Intent createIntent() {
        Intent intent = new Intent();
        intent.setPackage("com.farsitel.bazaar");
        Context context = context();
        if (context != null) {
            intent.putExtra("packageName", context.getPackageName());
        }
        return intent;
    }

    private Context context() {
        return contextRef != null ? (Context) contextRef.get() : null;
    }

    /** A store answer: to the support question (connects or fails) or to a purchase request. */
    public final void onReceive(Intent answer) {
        Bundle extras = answer.getExtras();
        boolean accepted = extras != null && ResultCallback2.isOk(extras.get("RESPONSE_CODE"), 0);
        if ("com.farsitel.bazaar.billingSupport".equals(answer.getAction())) {
            connected = accepted;
            ConnectionCallback callback = callbackRef != null ? (ConnectionCallback) callbackRef.get() : null;
            if (callback != null && accepted) {
                callback.onConnected.invoke();
            } else if (callback != null) {
                callback.onFailed.report(new CallbackType(0));
            }
        } else if ("com.farsitel.bazaar.purchase".equals(answer.getAction()) && purchase != null) {
            PurchaseCallback current = purchase;
            purchase = null;
            Intent buyIntent = accepted ? (Intent) answer.getParcelableExtra("BUY_INTENT") : null;
            if (buyIntent != null) {
                current.intentAdapter.launch(buyIntent);
            } else {
                current.errorHandler.handle(new BillingError(3));
            }
        }
    }

    @Override
    public final void disconnect() {
        synchronized (BillingReceiver.lock) {
            BillingReceiver.listeners.remove(listener);
        }
        connected = false;
        purchase = null;
    }

    @Override
    public final void requestPurchase(ComponentActivity host, PurchaseRequest purchaseRequest, ErrorHandler errorCallback) {
        Context context = context();
        if (!connected || context == null) {
            errorCallback.report(new BillingError(2));
            return;
        }
        purchase = new PurchaseCallback(purchaseRequest, errorCallback, new ListenerAdapter(host, errorCallback, 1), new ListenerAdapter(host, errorCallback, 0));
        Intent request = createIntent();
        request.setAction("com.farsitel.bazaar.purchase");
        request.putExtra("sku", "sheshom");
        request.putExtra("developerPayload", "PAYLOAD");
        request.putExtra("CUTOUT_MODE_IS_SHORT_EDGES", purchaseRequest.enabled);
        context.sendBroadcast(request);
    }
}
