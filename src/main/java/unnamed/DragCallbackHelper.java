package unnamed;

/**
 * Drag handling state of a drawer: its kind and the helper it serves.
 */
public final class DragCallbackHelper {
    public final int kind;
    public final ImageViewHelper owner;

    public DragCallbackHelper(int kind, ImageViewHelper owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
