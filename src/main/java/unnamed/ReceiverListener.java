package unnamed;

/**
 * A listener kept in a ReceiverRegistry.
 */
public interface ReceiverListener {
}
