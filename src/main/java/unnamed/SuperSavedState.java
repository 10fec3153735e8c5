/*
 * Parcelable base that carries a parent saved state, with EMPTY_STATE marking "no parent". Reading
 * from a Parcel turns a null parent into EMPTY_STATE. The Parcelable constructor maps EMPTY_STATE
 * back to null and rejects null. writeToParcel writes superState with the given flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SuperSavedState implements Parcelable {

    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<SuperSavedState> CREATOR = new SavedStateCreator(0);
    public final Parcelable superState;

    /**
     * The no-argument form leaves superState null, which writeToParcel then writes as a null
     * parcelable.
     */
    public SuperSavedState() {
        this.superState = null;
    }

    public SuperSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState == null ? EMPTY_STATE : superState;
    }

    public SuperSavedState(Parcelable superState) {
        if (superState == null) {
            Checks.throwNull("superState must not be null");
            throw null;
        } else {
            this.superState = superState == EMPTY_STATE ? null : superState;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
