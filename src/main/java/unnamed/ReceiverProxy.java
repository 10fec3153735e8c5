package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for a ReceiverBinding; each broadcast makes the binding refresh.
 */
public final class ReceiverProxy extends BroadcastReceiver {
    public final ReceiverBinding binding;

    public ReceiverProxy(ReceiverBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        binding.refresh();
    }
}
