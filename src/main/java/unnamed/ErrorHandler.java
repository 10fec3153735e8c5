package unnamed;

import android.widget.Toast;

import study.danesh.sixth.Promote;

/**
 * Tells the user on the upgrade screen why the store connection (kind 4) or a purchase (kind 0)
 * failed.
 */
public final class ErrorHandler {
    public final Promote context;
    public final int kind;

    public ErrorHandler(Promote context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** As handle, from any thread. */
    public final void report(Throwable error) {
        context.runOnUiThread(() -> handle(error));
    }

    public final void handle(Throwable error) {
        String message;
        if (error instanceof StoreException) {
            message = ((StoreException) error).code == 0 ? "برای خرید، برنامه بازار را نصب کنید" : "برای خرید، برنامه بازار را به روز کنید";
        } else if (kind == 4 || error instanceof BillingError && ((BillingError) error).code == 2) {
            message = "اتصال به بازار برقرار نشد";
        } else {
            message = "خرید انجام نشد";
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
