// Stand-in for Google Mobile Ads InterstitialAd (SDK not available here): every load answers "no fill" on the main looper.
package app.work;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import A2.b_2;
import adevents.AdError;
import ads.AdRequest;
import o2.s_2;

public final class AdLoader {
    private s_2 contentCallback;

    private AdLoader() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new AdError(3, "No fill.")));
    }

    public void c(Activity activity) {
        s_2 callback = contentCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::c);
        }
    }

    public void b(s_2 callback) {
        this.contentCallback = callback;
    }
}
