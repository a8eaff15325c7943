/*
 * Binder base class whose way of handling incoming transactions is fixed at construction. The
 * descriptor constructor attaches this object as the local interface and forwards every code to
 * handleTransaction. The no-argument constructor instead handles callback codes 3, 4, 6, 7, 8 and
 * 9 inside onTransact. In both modes, codes up to LAST_CALL_TRANSACTION must carry the interface
 * token, and higher system codes go to Binder first. In callback mode, code 8 passes its payload
 * to a ServiceTask posted on the handler of the ServiceHost this object must also be.
 */
package binder;

import runnables.ServiceTask;

import signin.ServiceHost;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import security.SecurityToken;

import parcel.ParcelUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import responses.ResponseData;
import responses.ResponseInfo;
import responses.ResultPayload;

public abstract class ServiceStub extends Binder implements IInterface {
    // 0: checks the descriptor and delegates to handleTransaction, 1: handles the callback codes itself
    public final int mode;

    public ServiceStub() {
        // Selects the callback branch; no interface is attached here.
        this.mode = 1;
    }

    public ServiceStub(String descriptor) {
        this.mode = 0;
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process skip parceling.
        this.attachInterface(this, descriptor);
    }

    public final IBinder asBinder() {
        // The default label shares case 0's branch, so every mode returns this.
        switch (this.mode) {
            case 0:
            default:
                return this;
        }
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.mode) {
            case 0:
                // Codes at or below LAST_CALL_TRANSACTION are application calls; enforceInterface
                // throws SecurityException unless the caller wrote this descriptor first. Higher
                // codes go to Binder, and those it does not handle still fall through.
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                // The result is returned as is; the base handleTransaction returns false, so
                // without an override every code is reported as unhandled.
                return handleTransaction(code, data, reply);
            default:
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                // Parcel reads are positional, so each case must read its values in the exact
                // order the sender wrote them.
                switch (code) {
                    case 3: {
                        SecurityToken token = (SecurityToken) ParcelUtils.read(data, SecurityToken.CREATOR);
                        ResponseInfo dataInfo = (ResponseInfo) ParcelUtils.read(data, ResponseInfo.CREATOR);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelUtils.read(data, Status.CREATOR);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelUtils.read(data, Status.CREATOR);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelUtils.read(data, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.read(data, GoogleSignInAccount.CREATOR);
                        break;
                    }
                    case 8: {
                        ResultPayload payload = (ResultPayload) ParcelUtils.read(data, ResultPayload.CREATOR);
                        // The cast requires the callback-mode instance to also be a ServiceHost,
                        // otherwise it throws ClassCastException; posting moves the work off the
                        // binder thread onto the handler's thread.
                        ServiceHost host = (ServiceHost) this;
                        ServiceTask task = new ServiceTask(host, payload, 15, false);
                        host.handler.post(task);
                        break;
                    }
                    case 9: {
                        ResponseData parcelableData = (ResponseData) ParcelUtils.read(data, ResponseData.CREATOR);
                        break;
                    }
                    default:
                        // An unknown code returns false without writing a reply header.
                        return false;
                }
                // Written only after a recognised code, telling the caller the call completed
                // without an exception.
                reply.writeNoException();
                return true;
        }
    }

    /**
     * Hook for descriptor mode; an override returns true for the codes it handles.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
