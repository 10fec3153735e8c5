package unnamed;

/**
 * The payment config's local check of the store's answers: none, since no key for one ships with
 * the app; a purchase counts only as the store confirms it.
 */
public final class ResultProvider {
}
