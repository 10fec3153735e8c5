package unnamed;

/**
 * The billing service's client side as this app speaks it.
 */
public final class BillingServiceFactory {
    /** The billing API version of the calls to the store (the 3 that each call sends). */
    public static final int stubVersion = 3;
}
