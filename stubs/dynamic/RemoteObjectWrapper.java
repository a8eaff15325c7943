// Stand-in for Play services IObjectWrapper (library not available here): a wrapped remote object.
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObjectWrapper extends IInterface {
    static RemoteObjectWrapper asInterface(IBinder binder) {
        // Always makes a new wrapper and never checks queryLocalInterface, unlike a generated
        // Stub.asInterface.
        return binder == null ? null : () -> binder;
    }
}
