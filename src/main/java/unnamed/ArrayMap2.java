package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each collection view is built lazily once and reused, so repeated calls return the same object.
 */
public final class ArrayMap2 extends HashArrayMap implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public ArrayMap2(int i) {
        super(i);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView2 = this.entrySetView;
        if (entrySetView2 != null) {
            return entrySetView2;
        }
        EntrySetView entrySetView3 = new EntrySetView(this);
        this.entrySetView = entrySetView3;
        return entrySetView3;
    }

    /**
     * An empty collection yields true.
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
     * Returns true only if at least one key was removed; absent keys are ignored.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        Iterator itr = collection.iterator();
        while (itr.hasNext()) {
            super.remove(itr.next());
        }
        return i != this.size;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView2 = this.keySetView;
        if (keySetView2 != null) {
            return keySetView2;
        }
        KeySetView keySetView3 = new KeySetView(this);
        this.keySetView = keySetView3;
        return keySetView3;
    }

    @Override
    public final void putAll(Map map) {
        // Grows both arrays once to size + map.size(), with two keyValues slots per entry. Three
        // entries plus five gives 8 hashes and 16 slots. Duplicate keys leave spare capacity.
        int i = this.size + map.size();
        int i2 = this.size;
        int[] iArr = this.hashes;
        if (iArr.length < i) {
            this.hashes = Arrays.copyOf(iArr, i);
            this.keyValues = Arrays.copyOf(this.keyValues, i * 2);
        }
        // Throws if the size changed while the arrays were being copied.
        if (this.size != i2) {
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
        ValuesView valuesView2 = this.valuesView;
        if (valuesView2 != null) {
            return valuesView2;
        }
        ValuesView valuesView3 = new ValuesView(this);
        this.valuesView = valuesView3;
        return valuesView3;
    }
}
