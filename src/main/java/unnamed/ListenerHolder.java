package unnamed;

import java.util.ArrayList;

/**
 * Holds the activity listeners registered through its dispatcher.
 */
public final class ListenerHolder {
    public final Registry dispatcher = new Registry();

    /** The listeners, in the order they were registered. */
    public static final class Registry {
        public final ArrayList<ActivityListener> listeners = new ArrayList<>();

        public final void register(ActivityListener listener) {
            listeners.add(listener);
        }
    }
}
