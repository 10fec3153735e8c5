/*
 * Passes construction straight to BaseCore, with or without an Options value.
 */
package unnamed;

public class BaseDelegate extends BaseCore {

    public BaseDelegate() {
        super();
    }

    public BaseDelegate(Options options) {
        super(options);
    }
}
