package unnamed;

/**
 * The state of a purchase request while the billing service is connected.
 */
public final class SuccessState {
    public static final SuccessState INSTANCE = new SuccessState();
}
