/*
 * Base for parcelable saved state that wraps a parent state. The shared EMPTY_STATE instance
 * stands for "no parent" wherever a non-null value is needed.
 */
package app.state;

import app.callbacks.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SuperStateBase implements Parcelable {
    // Parcelable contract
    public static final Parcelable.Creator<SuperStateBase> CREATOR = new ParcelCreator(2);

    // Fields
    public static final EmptySuperState EMPTY_STATE = new EmptySuperState();
    public final Parcelable superState;

    public SuperStateBase() {
        superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superState field is null when built from EMPTY_STATE, so a null parcelable is
        // written in that case.
        dest.writeParcelable(superState, flags);
    }

    public SuperStateBase(Parcelable superState) {
        // Callers with no parent state pass EMPTY_STATE instead of null, and it is stored as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public SuperStateBase(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // a missing parent state is represented by the shared empty instance
        this.superState = superState == null ? EMPTY_STATE : superState;
    }
}
