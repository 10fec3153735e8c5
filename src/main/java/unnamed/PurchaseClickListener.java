package unnamed;

import android.view.View;

import study.danesh.sixth.Promote;

/**
 * The buy button: asks the store, through the connector the payment connection chose, to sell
 * the app's product.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Promote activity;
    public final DialogActionListener payment;
    public final PurchaseRequest request;

    public PurchaseClickListener(Promote activity, DialogActionListener payment, PurchaseRequest request) {
        this.activity = activity;
        this.payment = payment;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        BillingApi connector = ((BillingConnection) payment.payload).connector;
        connector.requestPurchase(activity, request, new ErrorHandler(activity, Promote.DEFAULT_STATE));
    }
}
