/*
 * Base for objects that reuse two untyped fields in different roles, depending on which
 * constructor built them. Built from a registry and listener, release removes that listener and
 * calls onEmpty once the set empties. Built from a context, wrapMenuItem caches one wrapper per
 * support item in a map kept in owner. Built from a host, register and unregister keep a proxy in
 * primary, registered on the host's context with the subclass's filter. Calling a method meant for
 * another role fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

import java.util.HashSet;

public abstract class ReceiverBinding {
    public Object primary;
    public Object owner;

    public ReceiverBinding(ReceiverRegistry registry, ReceiverListener listener) {
        primary = registry;
        owner = listener;
    }

    public ReceiverBinding(Context context) {
        primary = context;
    }

    public ReceiverBinding(ReceiverHost host) {
        owner = host;
    }

    public abstract IntentFilter getIntentFilter();

    public abstract int getPriority();

    public abstract void refresh();

    /**
     * Does nothing when no proxy is held. An IllegalArgumentException for a receiver that is not
     * registered is swallowed, and the field is cleared either way.
     */
    public void unregister() {
        ReceiverProxy proxy = (ReceiverProxy) primary;
        if (proxy == null) {
            return;
        }
        try {
            ((ReceiverHost) owner).context.unregisterReceiver(proxy);
        } catch (IllegalArgumentException e) {
            // ignore
        }
        primary = null;
    }

    public void release() {
        ReceiverRegistry registry = (ReceiverRegistry) primary;
        ReceiverListener listener = (ReceiverListener) owner;
        HashSet set = registry.listeners;
        // onEmpty runs only when this call really removed the listener and left the set empty, so
        // a repeated release does not trigger it again.
        if (set.remove(listener) && set.isEmpty()) {
            registry.onEmpty();
        }
    }

    /**
     * Plain menu items pass through unchanged. Each support item gets one wrapper, made on first
     * request and reused after that.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (!(item instanceof SupportMenuItem)) {
            return item;
        }
        SupportMenuItem supportItem = (SupportMenuItem) item;
        HashArrayMap map = (HashArrayMap) owner;
        if (map == null) {
            map = new HashArrayMap(0);
            owner = map;
        }
        MenuItem wrapped = (MenuItem) map.get(supportItem);
        if (wrapped == null) {
            Context context = (Context) primary;
            wrapped = new MenuItemWrapperICS(context, supportItem);
            map.put(supportItem, wrapped);
        }
        return wrapped;
    }

    public void register() {
        // Unregistering first clears primary, so each call creates a new proxy, and a filter with
        // no actions leaves nothing registered.
        unregister();
        IntentFilter filter = getIntentFilter();
        if (filter.countActions() == 0) {
            return;
        }
        ReceiverProxy proxy = (ReceiverProxy) primary;
        if (proxy == null) {
            proxy = new ReceiverProxy(this);
            primary = proxy;
        }
        ((ReceiverHost) owner).context.registerReceiver(proxy, filter);
    }
}
