package unnamed;

/**
 * One purchase: its request, the handler of its failures, and the two ways of starting the store's
 * buy screen (through an IntentSender or an Intent).
 */
public final class PurchaseCallback {
    public final PurchaseRequest settings;
    public final ErrorHandler errorHandler;
    public final ListenerAdapter senderAdapter;
    public final ListenerAdapter intentAdapter;

    public PurchaseCallback(PurchaseRequest settings, ErrorHandler errorHandler, ListenerAdapter senderAdapter, ListenerAdapter intentAdapter) {
        this.settings = settings;
        this.errorHandler = errorHandler;
        this.senderAdapter = senderAdapter;
        this.intentAdapter = intentAdapter;
    }
}
