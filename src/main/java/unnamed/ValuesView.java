package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of an ArrayMap, backed by the map.
 */
public final class ValuesView extends AbstractCollection {
    public final ArrayMap map;

    public ValuesView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        return EntrySetView.iterate(map, map::valueAt);
    }
}
