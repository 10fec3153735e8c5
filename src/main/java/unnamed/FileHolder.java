/*
 * Plain holder that pairs a file descriptor with a long position and a mutable ArrayMap of
 * entries.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.ArrayMap;

public final class FileHolder {
    public ParcelFileDescriptor descriptor;
    public long position;
    public final ArrayMap entries = new ArrayMap();
}
