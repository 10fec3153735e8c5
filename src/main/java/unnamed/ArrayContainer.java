package unnamed;

/**
 * Base of classes that hold a fixed number of slots.
 */
public abstract class ArrayContainer {
    public final int size;

    public ArrayContainer(int size) {
        this.size = size;
    }
}
