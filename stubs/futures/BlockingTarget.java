// Stand-in for Glide RequestFutureTarget (library not available here): get() waits for the load's result.
package futures;

import Y0.w_2;
import n1.f_2;

import java.util.concurrent.CompletableFuture;

public class BlockingTarget extends CompletableFuture<Object> implements f_2 {
    @Override
    public void a(Object resource) {
        complete(resource);
    }

    @Override
    public void l(w_2 error) {
        completeExceptionally(error);
    }
}
