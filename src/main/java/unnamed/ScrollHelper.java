/*
 * Default hooks report inactive and consume no offsets unless overridden.
 */
package unnamed;

public abstract class ScrollHelper {
    public boolean isActive() {
        return false;
    }

    public boolean consumeOffsets(int[] offsets) {
        return false;
    }
}
