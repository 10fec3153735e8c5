package unnamed;

/**
 * Told of a scroll's state, its position and offset, and the flags of the selection.
 */
public interface ScrollListener {
    void onStateChanged(int state);

    void onScroll(int position, float offset);

    void setFlags(int flags);
}
