package unnamed;

/**
 * Takes a result.
 */
public interface ResultConsumer {
    void report(Object result);
}
