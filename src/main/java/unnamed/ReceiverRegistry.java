package unnamed;

import java.util.HashSet;

/**
 * Keeps listeners for an owner, with the state that the owner's view is to show.
 */
public class ReceiverRegistry {
    public final HashSet<ReceiverListener> listeners = new HashSet<>();
    public ReceiverHost owner;
    public int state;

    /** Called when the last listener leaves; nothing to do here. */
    public void onEmpty() {
    }

    /** Drops every listener. */
    public void unregister() {
        listeners.clear();
        onEmpty();
    }
}
