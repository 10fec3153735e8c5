package unnamed;

/**
 * Throwing checks for indices and state.
 */
public final class Preconditions {
    public static void throwIndexOutOfBounds(int index) {
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /** Fails with an IllegalStateException carrying message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
