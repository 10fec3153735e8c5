/*
 * Keeps key-value pairs in two parallel arrays. hashes holds each key's hash code in ascending
 * order, and keyValues holds entry i's key at slot 2i and its value at 2i+1. Lookups binary-search
 * hashes with ResourceColors.binarySearch and then scan the run of equal hashes, with null keys
 * filed under hash 0. put and removeAt shift array ranges to keep that order, grow or shrink the
 * arrays, and compare size before and after copying to detect concurrent changes. Only the first
 * size entries are live; the slots after them are spare capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Map;

public class HashArrayMap {

    /**
     * Sorted ascending so binary search works. Keys with equal hashes sit next to each other, with
     * the newest insertion at the end of its run. The array's length is the capacity.
     */
    public int[] hashes;

    public Object[] keyValues;

    /**
     * Number of live entries; entry i is valid only for 0 <= i < size.
     */
    public int size;

    /**
     * A capacity of 0 shares ResourceColors' empty arrays instead of allocating. keyValues gets
     * two slots per entry.
     */
    public HashArrayMap(int capacity) {
        hashes = capacity == 0 ? ResourceColors.EMPTY_INTS : new int[capacity];
        keyValues = capacity == 0 ? ResourceColors.EMPTY_OBJECTS : new Object[capacity << 1];
    }

    /**
     * Scans only the value slots (odd indexes) and returns the entry index i>>1 of the first
     * match, or -1. For example, a match at slot 5 returns entry 2. null is matched by identity,
     * other values by equals.
     */
    public final int indexOfValue(Object value) {
        final int N = size * 2;
        final Object[] array = this.keyValues;
        if (value == null) {
            for (int i = 1; i < N; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < N; i += 2) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the entry index of key among the entries whose stored hash equals hash, or a
     * negative value when the key is absent. put turns that negative value back with ~ into the
     * slot where a new entry goes.
     */
    public final int indexOf(int hash, Object key) {
        final int N = size;

        // If nothing is in here, there is nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = ResourceColors.binarySearch(N, hash, hashes);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            // The negative binarySearch result is passed through unchanged, so put relies on it
            // encoding the insertion point.
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (ResultCallback2.objectsEqual(key, keyValues[index << 1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        // end stops at the first slot past the run of equal hashes, which is where a new entry is
        // placed. Example: with hashes {3,5,5,9} and an absent key of hash 5, end stops at 3, so
        // ~end is -4 and put inserts at 3.
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (ResultCallback2.objectsEqual(key, keyValues[end << 1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            // The binary search may land in the middle of a run of equal hashes, so the earlier
            // slots must be checked as well.
            if (ResultCallback2.objectsEqual(key, keyValues[i << 1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return ~end;
    }

    /**
     * Routes null keys to indexOfNull, because they cannot supply hashCode.
     */
    public final int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOf(key.hashCode(), key);
    }

    /**
     * Drops to the shared empty arrays and releases the capacity. A map that is already empty
     * keeps whatever arrays it has.
     */
    public final void clear() {
        if (size > 0) {
            hashes = ResourceColors.EMPTY_INTS;
            keyValues = ResourceColors.EMPTY_OBJECTS;
            size = 0;
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Same search as indexOf but with hash 0 and an identity test against null. A null key and a
     * non-null key whose hashCode is 0 therefore share one run.
     */
    public final int indexOfNull() {
        final int N = size;

        // If nothing is in here, there is nothing to look for.
        if (N == 0) {
            return -1;
        }

        final int index = ResourceColors.binarySearch(N, 0, hashes);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (keyValues[index << 1] == null) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (keyValues[end << 1] == null) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (keyValues[i << 1] == null) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return ~end;
    }

    /**
     * Out-of-range indices go to Preconditions.throwIndexOutOfBounds, and null is returned only if that call
     * returns.
     */
    public final Object keyAt(int index) {
        if (index < 0 || index >= size) {
            Preconditions.throwIndexOutOfBounds(index);
            return null;
        }
        return keyValues[index << 1];
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to another HashArrayMap, or to any java.util.Map, with the same size and the same
        // value for each of this map's keys. A ClassCastException or NullPointerException from the
        // other map's lookups counts as not equal.
        if (this == object) {
            return true;
        }
        try {
            if (object instanceof HashArrayMap) {
                if (size != ((HashArrayMap) object).size) {
                    return false;
                }

                final HashArrayMap otherMap = (HashArrayMap) object;
                for (int i = 0; i < size; i++) {
                    final Object key = keyAt(i);
                    final Object mine = valueAt(i);
                    final Object theirs = otherMap.get(key);
                    // A null value must be told apart from a missing key, so containsKey is
                    // checked when get returns null.
                    if (mine == null) {
                        if (theirs != null || !otherMap.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        // Check if the values mapped to key are not equal.
                        return false;
                    }
                }
                return true;
            } else if (object instanceof Map) {
                if (size != ((Map) object).size()) {
                    return false;
                }
                final int size = this.size;
                for (int i = 0; i < size; i++) {
                    final Object key = keyAt(i);
                    final Object mine = valueAt(i);
                    final Object theirs = ((Map) object).get(key);
                    if (mine == null) {
                        if (theirs != null || !((Map) object).containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }

            return false;
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
        return false;
    }

    /**
     * Removes entry index and returns its value. When size is below a third of a capacity above 8,
     * the arrays are reallocated smaller. Example: capacity 30 and size 9 give a new capacity of
     * 13 (9 + 4); a size of 8 or less gives 8.
     */
    public final Object removeAt(int index) {
        if (index >= 0 && index < size) {
            final int size = this.size;
            final Object[] array = keyValues;
            final int indexShifted = index << 1;
            final Object oldValue = array[indexShifted + 1];
            // Removing the only entry resets the map to the empty arrays through clear.
            if (size <= 1) {
                clear();
            } else {
                final int newSize = size - 1;
                final int[] thisHashes = hashes;
                final int capacity = thisHashes.length;

                if (capacity > 8 && size < thisHashes.length / 3) {
                    int newCapacity = size > 8 ? (size + (size >> 1)) : 8 ;
                    hashes = Arrays.copyOf(thisHashes, newCapacity);
                    keyValues = Arrays.copyOf(keyValues, newCapacity << 1);

                    // size was read before copying, so a different this.size means another caller
                    // changed the map in the meantime.
                    if (size != this.size) {
                        throw new ConcurrentModificationException();
                    }

                    // Entries before index are copied unchanged into the new arrays, and the
                    // entries after it are then copied one slot down.
                    if (index > 0) {
                        ArrayUtils.copyInts(0, 0, index, thisHashes, hashes);
                        ArrayUtils.copyObjects(array, keyValues, 0, 0, indexShifted);
                    }

                    if (index < newSize) {
                        ArrayUtils.copyInts(index, index + 1, size, thisHashes, hashes);
                        ArrayUtils.copyObjects(array, keyValues, indexShifted, (index + 1) << 1, size << 1);
                    }
                } else {
                    // In place: entries after index move down one slot, and the freed last pair is
                    // nulled so the arrays keep no stale references.
                    if (index < newSize) {
                        ArrayUtils.copyInts(index, index + 1, size, thisHashes, thisHashes);
                        ArrayUtils.copyObjects(keyValues, keyValues, indexShifted, (index + 1) << 1, size << 1);
                    }
                    array[newSize << 1] = null;
                    array[(newSize << 1) + 1] = null;
                }
                if (size != this.size) {
                    throw new ConcurrentModificationException();
                }
                this.size = newSize;
            }
            return oldValue;
        }
        Preconditions.throwIndexOutOfBounds(index);
        return null;
    }

    /**
     * Replaces the value of entry index without touching its key or hash, and returns the old
     * value.
     */
    public final Object setValueAt(int index, Object value) {
        if (index < 0 || index >= size) {
            Preconditions.throwIndexOutOfBounds(index);
            return null;
        }
        index = (index << 1) + 1;
        final Object oldValue = keyValues[index];
        keyValues[index] = value;
        return oldValue;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public Object get(Object key) {
        final int index = indexOfKey(key);
        return index >= 0 ? keyValues[(index << 1) + 1] : null;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        final int index = indexOfKey(key);
        return index >= 0 ? keyValues[(index << 1) + 1] : defaultValue;
    }

    public final Object valueAt(int index) {
        if (index < 0 || index >= size) {
            Preconditions.throwIndexOutOfBounds(index);
            return null;
        }
        return keyValues[(index << 1) + 1];
    }

    /**
     * Sums valueHash ^ keyHash over the entries, using the stored key hashes. That is the entry
     * hash java.util.Map defines, so the result matches other maps holding the same pairs.
     */
    @Override
    public final int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] keyValues = this.keyValues;
        int result = 0;

        for (int i = 0, j = 1, size = this.size; i < size; i++, j += 2) {
            int hash;
            final Object value = keyValues[j];
            final int v = value != null ? value.hashCode() : 0;

            hash = hashes[i];

            result += v ^ hash;
        }

        return result;
    }

    public final boolean isEmpty() {
        return size <= 0;
    }

    /**
     * When key exists, replaces its value and returns the old one. Otherwise inserts at the slot
     * that indexOf or indexOfNull encoded and returns null.
     */
    public final Object put(Object key, Object value) {
        int hash;
        int index;
        final int size = this.size;

        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }

        if (key != null) {
            index = indexOf(hash, key);
        } else
        {
            index = indexOfNull();
        }

        if (index >= 0) {
            index = (index << 1) + 1;
            final Object old = keyValues[index];
            keyValues[index] = value;
            return old;
        }

        index = ~index;

        // Growth when full: fewer than 4 entries go to capacity 4, 4 to 7 entries go to 8, and 8
        // or more grow by half. For example, size 8 becomes 12 and size 12 becomes 18.
        if (size >= hashes.length) {
            final int newSize;
            if (size >= 8) {
                // Explicit growth parameter of 1.5x.
                newSize = (size + (size >> 1));
            } else if (size >= 4) {
                newSize = (8);
            } else {
                // Minimum.
                newSize = (4);
            }

            hashes = Arrays.copyOf(hashes, newSize);
            keyValues = Arrays.copyOf(keyValues, newSize << 1);

            if (size != this.size) {
                throw new ConcurrentModificationException();
            }
        }

        // Opens a gap by moving entries index..size-1 one slot to the right, keeping hashes
        // sorted.
        if (index < size) {
            ArrayUtils.copyInts(index + 1, index, size, hashes, hashes);
            ArrayUtils.copyObjects(keyValues, keyValues, (index + 1) << 1, index << 1, (this.size) << 1);
        }

        // Fails if another caller changed size during the copies, or if the gap slot lies outside
        // the arrays.
        if (!(size == this.size && index < hashes.length)) {
            throw new ConcurrentModificationException();
        }

        hashes[index] = hash;
        keyValues[index << 1] = key;
        keyValues[(index << 1) + 1] = value;
        this.size++;

        return null;
    }

    /**
     * A key mapped to null counts as absent, so its null value is overwritten and put's null is
     * returned.
     */
    public final Object putIfAbsent(Object key, Object value) {
        Object mapValue = get(key);
        return mapValue == null ? put(key, value) : mapValue;
    }

    /**
     * Removes the entry only when key is present and its current value matches value under
     * ResultCallback2.objectsEqual.
     */
    public final boolean remove(Object key, Object value) {
        final int index = indexOfKey(key);
        if (index >= 0 && ResultCallback2.objectsEqual(value, valueAt(index))) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Sets newValue only when key is present and its current value matches oldValue under
     * ResultCallback2.objectsEqual.
     */
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        final int index = indexOfKey(key);
        if (index >= 0 && ResultCallback2.objectsEqual(oldValue, valueAt(index))) {
            setValueAt(index, newValue);
            return true;
        }
        return false;
    }

    public final int size() {
        return size;
    }

    @Override
    public final String toString() {
        // A key or value that is this map itself prints as (this Map), so toString does not
        // recurse into itself.
        if (isEmpty()) {
            return "{}";
        }

        // Pre-sizes the builder at 28 characters per entry.
        StringBuilder builder = new StringBuilder(size * 28);
        builder.append('{');
        for (int size = this.size, i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object key = keyAt(i);

            if (key != this) {
                builder.append(key);
            } else {
                builder.append("(this Map)");
            }

            builder.append('=');
            Object value = valueAt(i);

            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Map)");
            }
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Returns the removed value, or null when key is absent.
     */
    public Object remove(Object key) {
        final int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Only replaces an existing mapping; an absent key is not added, and null is returned.
     */
    public final Object replace(Object key, Object value) {
        final int index = indexOfKey(key);
        return index >= 0 ? setValueAt(index, value) : null;
    }

}
