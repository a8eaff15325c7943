// Stand-in for Play services ConnectionResult (sign-in callback) (library not available here): carries no fields here.
package security;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecurityToken implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike ConnectionResult, which parcels its status code.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<SecurityToken> CREATOR = new Parcelable.Creator<SecurityToken>() {
        @Override
        public SecurityToken createFromParcel(Parcel in) {
            return new SecurityToken();
        }

        @Override
        public SecurityToken[] newArray(int size) {
            return new SecurityToken[size];
        }
    };
}
