package unnamed;

/**
 * The state of a purchase request made while the billing service is not connected.
 */
public final class FailureState {
    public static final FailureState INSTANCE = new FailureState();
}
