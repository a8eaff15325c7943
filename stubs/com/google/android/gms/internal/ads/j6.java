// Stand-in for the Google Mobile Ads ad-cache entry (SDK not available here): a content descriptor and its flags.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

public final class j6 implements Parcelable {
    public ParcelFileDescriptor q;
    public boolean r;
    public boolean s;
    public long t;
    public boolean u;

    public boolean e() {
        return q != null;
    }

    public InputStream d() {
        return q == null ? null : new ParcelFileDescriptor.AutoCloseInputStream(q);
    }

    public boolean g() {
        return s;
    }

    public boolean f() {
        return u;
    }

    @Override
    public int describeContents() {
        return q == null ? 0 : CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        z5.c(out, q);
        out.writeInt(r ? 1 : 0);
        out.writeInt(s ? 1 : 0);
        out.writeLong(t);
        out.writeInt(u ? 1 : 0);
    }

    public static final Parcelable.Creator<j6> CREATOR = new Parcelable.Creator<j6>() {
        @Override
        public j6 createFromParcel(Parcel in) {
            j6 entry = new j6();
            entry.q = (ParcelFileDescriptor) z5.a(in, ParcelFileDescriptor.CREATOR);
            entry.r = in.readInt() != 0;
            entry.s = in.readInt() != 0;
            entry.t = in.readLong();
            entry.u = in.readInt() != 0;
            return entry;
        }

        @Override
        public j6[] newArray(int size) {
            return new j6[size];
        }
    };
}
