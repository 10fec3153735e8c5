package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Shared static helpers; getColor resolves a colour resource for the screens' bars.
 */
public class ResourceColors {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** Shared empty arrays of the array maps. */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Creation extras keys. */
    public static final ExtraKeys VIEW_MODEL_STORE_OWNER = new ExtraKeys(), SAVED_STATE_REGISTRY_OWNER = new ExtraKeys(), DEFAULT_ARGS = new ExtraKeys();

    /** Profile format versions by API level (24-25, 26, 27, 28-30, 31-34). */
    public static final byte[] KEY_24_25 = {'0', '0', '1', 0}, KEY_26 = {'0', '0', '5', 0}, KEY_27 = {'0', '0', '9', 0},
            KEY_28_30 = {'0', '1', '0', 0}, KEY_31_34 = {'0', '1', '5', 0};

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Index of value in the first size sorted entries of array, else ~(where it would go). */
    public static int binarySearch(int size, int value, int[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else if (array[mid] > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /** Keeps the state saved for the owner's state handles across recreation. */
    public static void enableSavedStateHandles(SavedStateRegistryOwner owner) {
        String key = "androidx.lifecycle.internal.SavedStateHandlesProvider";
        SavedStateRegistry registry = owner.getSavedStateRegistry();
        Bundle restored = registry.consumeRestoredStateForKey(key);
        registry.registerSavedStateProvider(key, () -> restored != null ? restored : new Bundle());
    }

    /** Animation hooks that the transition subclasses override; here they do nothing. */
    public void start() {
    }

    public void startAnimatable() {
    }

    public void stopAnimatable() {
    }

    public void cancel() {
    }

    public void reverse() {
    }

    public boolean isOneShot() {
        return false;
    }
}
