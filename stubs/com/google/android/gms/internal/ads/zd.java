// Stand-in for the Google Mobile Ads settable future (SDK not available here): a(value) sets, b(error) fails.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zd extends CompletableFuture<Object> {
    public boolean a(Object value) {
        return complete(value);
    }

    public boolean b(Throwable error) {
        return completeExceptionally(error);
    }
}
