package unnamed;

/**
 * A purchase that could not be made: code 2 when the store is not connected, 3 when the store
 * refused the request or gave no confirmed purchase.
 */
public final class BillingError extends Exception {
    public final int code;

    public BillingError(int code) {
        super("Purchase failed with code " + code);
        this.code = code;
    }
}
