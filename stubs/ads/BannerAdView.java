// Stand-in for Google Mobile Ads AdView (SDK not available here): an empty view of the ad size whose loads answer "no fill" on the main looper.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adevents.AdError;
import adevents.AdEventListener;

public class BannerAdView extends FrameLayout {
    private AdSizeFactory adSize;
    private AdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * The unit id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSizeFactory adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Every load fails with no fill, whereas the SDK's AdView requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(new AdError(3, "No fill."));
            }
        });
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public void pause() {
    }

    public void c() {
    }

    public void resume() {
    }

    public void d() {
    }

    public void destroy() {
        destroyed = true;
    }

    public void a() {
        destroy();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.widthDp * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.heightDp * density), heightMeasureSpec));
    }
}
