package unnamed;

/**
 * A function of no parameters.
 */
public interface NullaryFunction {
    Object invoke();
}
