package unnamed;

/**
 * Receives the selection changes that a ProxyListener forwards.
 */
public interface ProxyTarget {
    void onSelected(int index);

    void onDeselected(int index);

    static void notifySelected(ProxyTarget target, int index) {
        target.onSelected(index);
    }

    static void notifyDeselected(ProxyTarget target, int index) {
        target.onDeselected(index);
    }
}
