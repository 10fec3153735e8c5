package unnamed;

import android.os.IInterface;

/**
 * The store's billing service as this app calls it over the binder, with the interface token
 * "com.android.vending.billing.IInAppBillingService". Its transactions, each answered with the
 * exception header first: 1 isBillingSupported(apiVersion, packageName, type) answers an int,
 * 0 when supported; 3 getBuyIntent(apiVersion, packageName, sku, type, payload), 6 the same with
 * an Intent as BUY_INTENT, 8 getBuyIntentV3(apiVersion, packageName, sku, payload, extras) and
 * 9 getFeatureSupport() each answer a Bundle (an int 1 then the Bundle, or 0 for none). A buy
 * answer holds RESPONSE_CODE (0 when accepted) and BUY_INTENT, the store's buy screen; feature
 * support holds INTENT_V2_SUPPORT and INTENT_V3_SUPPORT. BillingServiceProxy is its client side.
 */
public interface InAppBillingService extends IInterface {
}
