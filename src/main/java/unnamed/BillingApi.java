package unnamed;

import androidx.activity.ComponentActivity;

/**
 * A connection to the store's billing: the bound service or the broadcast path.
 */
public interface BillingApi {

    /** Ends the connection. */
    void disconnect();

    /** Asks the store to sell the app's product; its buy screen is started from host. */
    void requestPurchase(ComponentActivity host, PurchaseRequest request, ErrorHandler errorCallback);
}
