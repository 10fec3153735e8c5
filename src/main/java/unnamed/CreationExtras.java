package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values, by key, handed to a view model factory.
 */
public final class CreationExtras {
    public final Map map;

    public CreationExtras(int capacity) {
        this.map = new LinkedHashMap(capacity);
    }
}
