package unnamed;

/**
 * A core configured by optional Options.
 */
public class BaseCore {
    public final Options options;

    public BaseCore() {
        this(null);
    }

    public BaseCore(Options options) {
        this.options = options;
    }
}
