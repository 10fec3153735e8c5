package unnamed;

/**
 * Range copies that take the destination offset first and the source range as start and end.
 */
public final class ArrayUtils {
    public static void copyInts(int destOffset, int start, int end, int[] source, int[] dest) {
        System.arraycopy(source, start, dest, destOffset, end - start);
    }

    public static void copyObjects(Object[] source, Object[] dest, int destOffset, int start, int end) {
        System.arraycopy(source, start, dest, destOffset, end - start);
    }
}
