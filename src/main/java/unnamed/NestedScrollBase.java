package unnamed;

/**
 * Base of the nested scroll listeners.
 */
public interface NestedScrollBase {
}
