package unnamed;

/**
 * Runs when the store accepts a buy request but gives no buy screen: the purchase can't start.
 */
public final class ActionCallback {
    public final PurchaseCallback purchase;

    public ActionCallback(int kind, PurchaseCallback purchase) {
        this.purchase = purchase;
    }

    public final void invoke() {
        purchase.errorHandler.handle(new BillingError(3));
    }
}
