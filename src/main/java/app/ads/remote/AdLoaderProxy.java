/*
 * Sends binder calls that ask a remote service to create a module context. Each method fills a
 * Parcel from the base proxy with a context wrapper, the fixed ads dynamite module name and its
 * own arguments, transacts under its own code, and reads the reply back as a RemoteObjectWrapper.
 * The write order is the wire format, so it must stay in step with the order in which the remote
 * side reads.
 */
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import com.google.android.gms.internal.ads.SharedHelpers;

import dynamic.RemoteObjectWrapper;

import parcels.ParcelWriter;

public final class AdLoaderProxy extends BaseProxy {
    public AdLoaderProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /**
     * Same argument layout as createModuleContext; only transaction code 4 instead of 2 tells the
     * remote side which method to run.
     */
    public final RemoteObjectWrapper createModuleContextV2(RemoteObjectWrapper contextWrapper, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, contextWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(version);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 4));
    }

    public final RemoteObjectWrapper createModuleContext(RemoteObjectWrapper contextWrapper, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, contextWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(version);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 2));
    }

    public final RemoteObjectWrapper createModuleContextWithFlag(RemoteObjectWrapper contextWrapper, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, contextWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        // The boolean travels as an int (true gives 1, false gives 0), followed by the long; the
        // call uses transaction code 7.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 7));
    }

    public final RemoteObjectWrapper createModuleContextWithWrapper(RemoteObjectWrapper contextWrapper, int version, RemoteObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, contextWrapper);
        data.writeString("com.google.android.gms.ads.dynamite");
        data.writeInt(version);
        // The second wrapper goes after the version int, so the remote side reads it last; the
        // call uses transaction code 8.
        ParcelWriter.writeStrongInterface(data, extraWrapper);
        return SharedHelpers.readObjectWrapper(transactAndRead(data, 8));
    }
}
