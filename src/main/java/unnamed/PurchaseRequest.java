package unnamed;

/**
 * The purchase the buy button asks for: the app's one product, which the buy calls name. enabled
 * lets the store's buy screen draw into the short edges of a display cutout.
 */
public final class PurchaseRequest {
    public boolean enabled;
}
