/*
 * Binder client for two remote module-context calls that share one layout: context wrapper, the
 * fixed module name, a version int and a second wrapper. Each request is sent through the base
 * proxy and the reply is unwrapped as a RemoteObjectWrapper.
 */
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import com.google.android.gms.internal.ads.SharedHelpers;

import dynamic.RemoteObjectWrapper;

import parcels.ParcelWriter;

public final class AdManagerProxy extends BaseProxy {
    public AdManagerProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    public final RemoteObjectWrapper createModuleContext(RemoteObjectWrapper ctx, int version, RemoteObjectWrapper adRequestParcel) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, ctx);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(version);
        ParcelWriter.writeStrongInterface(data, adRequestParcel);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 2));
    }

    /**
     * Byte for byte the same request as createModuleContext; the remote side tells them apart only
     * by transaction code 3 versus 2.
     */
    public final RemoteObjectWrapper createModuleContextV2(RemoteObjectWrapper ctx, int version, RemoteObjectWrapper adSizeParcel) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, ctx);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(version);
        ParcelWriter.writeStrongInterface(data, adSizeParcel);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 3));
    }
}
