package unnamed;

/**
 * One part of the payment machinery that the payment connection is built from and hands on to the
 * bound connection: a plain part named by kind, or a part joining two others, with the payment
 * config and the main-thread handler when it delivers results.
 */
public final class BillingPart {
    public final int kind;
    public final BillingPart first;
    public final BillingPart second;
    public final ResultPublisher config;
    public final MainHandler handler;

    public BillingPart(int kind) {
        this(kind, null, null, null, null);
    }

    public BillingPart(BillingPart first, BillingPart second) {
        this(-1, first, second, null, null);
    }

    public BillingPart(BillingPart first, BillingPart second, ResultPublisher config, MainHandler handler) {
        this(-1, first, second, config, handler);
    }

    private BillingPart(int kind, BillingPart first, BillingPart second, ResultPublisher config, MainHandler handler) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.config = config;
        this.handler = handler;
    }
}
