/*
 * Presents the ArrayMap's keys as a live set: size and contains ask the map, and iteration reuses
 * EntrySetView's index walk, so its remove deletes from the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The keys of an ArrayMap, backed by the map.
 */
public final class KeySetView extends AbstractSet {
    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        return EntrySetView.iterate(map, map::keyAt);
    }
}
