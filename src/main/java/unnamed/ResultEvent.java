package unnamed;

/**
 * A result handed to a ResultCallback.
 */
public final class ResultEvent {
}
