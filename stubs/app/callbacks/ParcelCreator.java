// Stand-in for AndroidX AbsSavedState.CREATOR (library not available here): an empty saved state reads back as SuperStateBase.EMPTY_STATE.
package app.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SuperStateBase;

public class ParcelCreator implements Parcelable.ClassLoaderCreator<SuperStateBase> {
    public ParcelCreator(int kind) {
    }

    @Override
    public SuperStateBase createFromParcel(Parcel source, ClassLoader loader) {
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SuperStateBase.EMPTY_STATE;
    }

    @Override
    public SuperStateBase createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public SuperStateBase[] newArray(int size) {
        return new SuperStateBase[size];
    }
}
