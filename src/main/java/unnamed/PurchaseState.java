/*
 * Two purchase outcomes only, purchased or refunded.
 */
package unnamed;

public enum PurchaseState {
    PURCHASED,
    REFUNDED
}
