package unnamed;

/**
 * Base of function objects, with their number of parameters.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
