// Stand-in for the Google Mobile Ads remote mediation listener (SDK not available here): c() ad closed, s() ad opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ia {
    void c() throws RemoteException;

    void s() throws RemoteException;
}
