package unnamed;

/**
 * Takes one value and answers one.
 */
public interface RequestDispatcher {
    Object dispatch(Object value);
}
