/*
 * Restores a saved state that carries no parent state: reading checks that the parcelled parent is
 * null, then returns the shared empty instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the empty saved state back from a parcel.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SuperSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SuperSavedState createFromParcel(Parcel source, ClassLoader loader) {
        // A parent state can't be held by the empty instance, so any non-null one fails the read.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SuperSavedState.EMPTY_STATE;
    }

    @Override
    public SuperSavedState createFromParcel(Parcel source) {
        // Passes a null loader, so both read paths go through the same null check.
        return createFromParcel(source, null);
    }

    @Override
    public SuperSavedState[] newArray(int size) {
        return new SuperSavedState[size];
    }
}
