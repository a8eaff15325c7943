// Stand-in for the Google Mobile Ads background ad-load Runnable (SDK not available here): runs the load it was given.
package app.calls;

import android.content.Context;

import adcallback.AdCallback;
import adrequest.AdRequestConfig;

import com.google.android.gms.internal.ads.Rb;

public final class DeferredTask implements Runnable {
    private final Context context;
    private final AdRequestConfig config;
    private final AdCallback callback;

    public DeferredTask(Context context, AdRequestConfig config, AdCallback callback, int kind, boolean unused) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Rb(context, 0, config.request).l(callback);
    }
}
