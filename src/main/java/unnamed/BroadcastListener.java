package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the store's broadcast answers, which BillingReceiver receives, to the broadcast
 * connector.
 */
public final class BroadcastListener extends BroadcastReceiver {
    public final BroadcastConnector connector;

    public BroadcastListener(BroadcastConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        connector.onReceive(intent);
    }
}
