package unnamed;

/**
 * The store can't be used for billing: code 0 when it is not installed (or has no billing
 * service), 1 when its version is too old for the broadcast connection.
 */
public final class StoreException extends Exception {
    public final int code;

    public StoreException(int code) {
        super(code == 0 ? "Bazaar is not installed" : "Bazaar is too old");
        this.code = code;
    }
}
