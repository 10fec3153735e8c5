/*
 * Helpers that always throw, never return, carrying the given message.
 */
package unnamed;

/**
 * Throwing checks.
 */
public final class Checks {
    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
