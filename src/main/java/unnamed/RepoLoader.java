package unnamed;

/**
 * Loads emoji metadata in the background and reports to callback.
 */
public interface RepoLoader {
    void init(ResultCallback2 callback);
}
