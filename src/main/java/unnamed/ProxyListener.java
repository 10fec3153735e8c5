/*
 * Passes selected and deselected item indexes to ProxyTarget's static notify methods for the one
 * target, which is also given to the DialogActionListener constructor.
 */
package unnamed;

public class ProxyListener extends DialogActionListener {

    public final ProxyTarget target;

    public ProxyListener(ProxyTarget target) {
        super(4, target);
        this.target = target;
    }

    public final void onItemSelected(int index) {
        ProxyTarget.notifySelected(target, index);
    }

    public final void onItemDeselected(int index) {
        ProxyTarget.notifyDeselected(target, index);
    }

}
