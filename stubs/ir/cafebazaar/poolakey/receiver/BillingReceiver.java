/*
 * Stand-in for the broadcast receiver of the store's billing client library, which no registry
 * serves: the store answers the app's billing broadcasts to it, and it hands each answer to the
 * listeners in its list.
 */
package ir.cafebazaar.poolakey.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class BillingReceiver extends BroadcastReceiver {
    /** Guards listeners. */
    public static final Object lock = new Object();
    public static final ArrayList<BroadcastReceiver> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<BroadcastReceiver> current;
        synchronized (lock) {
            current = new ArrayList<>(listeners);
        }
        for (BroadcastReceiver listener : current) {
            listener.onReceive(context, intent);
        }
    }
}
