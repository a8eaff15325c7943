// Stand-in for the Play services sign-in coordinator (library not available here): the callback stub with its handler.
package signin;

import android.os.Handler;

import binder.ServiceStub;

public class ServiceHost extends ServiceStub {
    public final Handler handler;

    public ServiceHost(Handler handler) {
        this.handler = handler;
    }
}
