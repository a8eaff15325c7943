// Stand-in for the Play services SafeParcel read helper (library not available here): reads a typed object or null.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
