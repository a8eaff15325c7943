/*
 * Immutable metadata entry pairing an application URL with an integer control code, built by
 * AitParser when it reads an application table. It prints as Ait(controlCode=…,url=…) and parcels
 * the URL first, then the code.
 */
package ait.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.SharedHelpers;

import metadata.MetadataEntry;

import parcel.ParcelableCreator;

public final class AitDescriptor implements MetadataEntry {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new ParcelableCreator(4);
    public final int controlCode;
    public final String url;

    public AitDescriptor(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String url = this.url;
        // The capacity is only a size hint for the builder; it changes allocation, never the
        // returned text.
        int capacity = SharedHelpers.lengthPlus(url, 33);
        return new StringBuilder(capacity).append("Ait(controlCode=").append(this.controlCode).append(",url=").append(url).append(")")
                .toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parcel values are read back in write order, so a reader must take the string first and
        // then the int.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
