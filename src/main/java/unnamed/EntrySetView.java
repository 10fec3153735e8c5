/*
 * Exposes an ArrayMap's entries as a live set sized by the map; iteration builds one entry per
 * index, and setValue or iterator removal changes the map itself.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.IntFunction;

/**
 * The entries of an ArrayMap, backed by the map: setValue and iterator removal write through.
 */
public final class EntrySetView extends AbstractSet {
    public final ArrayMap map;

    public EntrySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        // Each entry copies the key and value at index i when it is handed out, so later map
        // changes don't show in an entry already given.
        return iterate(map, i -> new AbstractMap.SimpleEntry(map.keyAt(i), map.valueAt(i)) {
            @Override
            public Object setValue(Object value) {
                // Writes to the map by key first, then updates the entry's own copy, so the map
                // and the entry agree afterwards.
                map.put(getKey(), value);
                return super.setValue(value);
            }
        });
    }

    /** Walks the map's entries by index, giving item(i) for each; remove drops the last given. */
    static Iterator iterate(ArrayMap map, IntFunction item) {
        return new Iterator() {
            int index;
            boolean removable;

            @Override
            public boolean hasNext() {
                return index < map.size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                removable = true;
                return item.apply(index++);
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                removable = false;
                // Stepping back means the next call of next reads this index again; e.g. after two
                // next calls index is 2, remove drops entry 1 and index becomes 1.
                map.removeAt(--index);
            }
        };
    }
}
