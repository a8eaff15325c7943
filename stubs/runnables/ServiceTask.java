// Stand-in for the Play services sign-in response Runnable (library not available here): no sign-in client is connected to take it.
package runnables;

import responses.ResultPayload;
import signin.ServiceHost;

public final class ServiceTask implements Runnable {
    public ServiceTask(ServiceHost host, ResultPayload payload, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
