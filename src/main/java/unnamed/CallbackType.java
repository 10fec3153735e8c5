package unnamed;

/**
 * The store's billing service was reached but refuses this app: type 0 when it doesn't support
 * in-app purchases, 1 when it doesn't support subscriptions.
 */
public final class CallbackType extends Exception {

    public CallbackType(int type) {
        super(type == 0 ? "In-app billing is not supported" : "Subscriptions are not supported");
    }
}
