/*
 * Exposes a HashArrayMap through the java.util.Map interface and adds bulk key checks and
 * removals. The entry, key and values views are each built on first request from this map and
 * cached in a field, so later calls return the same instance. putAll grows the parallel hash and
 * key-value arrays once up front, then inserts each entry through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends HashArrayMap implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public ArrayMap(int i) {
        super(i);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView != null) {
            return this.entrySetView;
        }
        this.entrySetView = new EntrySetView(this);
        return this.entrySetView;
    }

    /**
     * Returns true only when every key in the collection is present, and stops at the first
     * missing one; an empty collection gives true.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator itr = collection.iterator();
        for (; ; ) {
            if (!itr.hasNext()) {
                return true;
            }
            if (!super.containsKey(itr.next())) {
                return false;
            }
        }
    }

    /**
     * Removes each key and reports whether the size changed, so absent keys and repeats don't
     * count: removing [a, a, z] from {a} takes the size from 1 to 0 and returns true.
     */
    public final boolean removeAllKeys(Collection collection) {
        int oldSize = this.size;
        Iterator itr = collection.iterator();
        while (itr.hasNext()) {
            super.remove(itr.next());
        }
        return oldSize != this.size;
    }

    @Override
    public final Set keySet() {
        if (this.keySetView != null) {
            return this.keySetView;
        }
        this.keySetView = new KeySetView(this);
        return this.keySetView;
    }

    @Override
    public final void putAll(Map map) {
        int newCapacity = this.size + map.size();
        int oldSize = this.size;
        // keyValues holds two slots per entry, so it is grown to twice the hash count; a size of 3
        // plus 4 incoming entries needs 7 hashes and 14 slots.
        if (this.hashes.length < newCapacity) {
            this.hashes = Arrays.copyOf(this.hashes, newCapacity);
            this.keyValues = Arrays.copyOf(this.keyValues, newCapacity * 2);
        }
        // The size is compared with the value read before growing, and a mismatch throws
        // ConcurrentModificationException before any entry is copied.
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        }
        Iterator itr = map.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        if (this.valuesView != null) {
            return this.valuesView;
        }
        this.valuesView = new ValuesView(this);
        return this.valuesView;
    }
}
