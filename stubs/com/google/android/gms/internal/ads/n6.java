// Stand-in for the Google Mobile Ads ad-cache service proxy (SDK not available here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

public final class n6 extends BaseProxy {
    public n6(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public Parcel T() {
        return obtainData();
    }

    public Parcel d0(Parcel data, int code) throws RemoteException {
        return transactAndRead(data, code);
    }
}
