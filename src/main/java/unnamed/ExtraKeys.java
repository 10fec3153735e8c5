package unnamed;

/**
 * Keys of the creation extras that a view model factory reads.
 */
public final class ExtraKeys {
    /** The key of the Application. */
    public static final ExtraKeys APPLICATION_KEY = new ExtraKeys();
}
