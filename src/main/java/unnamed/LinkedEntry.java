/*
 * Holds a fixed key and value as a Map.Entry, with public previous and next links so entries can
 * be chained in both directions. Equality and hash code depend on both key and value, and setValue
 * always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    /**
     * These links stay mutable, unlike key and value, so an entry can be relinked after it is
     * built.
     */
    public LinkedEntry previous;
    public LinkedEntry next;

    public final Object key;
    public final Object value;

    public
    LinkedEntry(
        Object key,
        Object value) {
        this.key   = key;
        this.value = value;
    }

    @Override
    public  final   boolean equals(Object linkedObject) {
        boolean result;

        if (linkedObject == this) {
            result = true;
        } else if (linkedObject instanceof LinkedEntry) {
            LinkedEntry linkedEntry = (LinkedEntry) linkedObject;

            // Only another LinkedEntry can be equal here, so a different Map.Entry type with the
            // same contents compares false.
            result = (
                (key.equals(linkedEntry.key))
                    &&
                (value.equals(linkedEntry.value))
            );
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public  final   Object getKey() {
        return key;
    }

    @Override
    public  final   Object getValue() {
        return value;
    }

    @Override
    public  final   int hashCode() {
        return (
            (key.hashCode())
                ^
            (value.hashCode())
        );
    }

    @Override
    public  final   Object setValue(Object value) {
        throw new UnsupportedOperationException(
            "An entry modification is not supported"
        );
    }

    @Override
    public  final   String toString() {
        return (key + "=" + value);
    }
}
