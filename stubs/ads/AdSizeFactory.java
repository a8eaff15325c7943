// Stand-in for Google Mobile Ads AdSize (SDK not available here): an anchored banner size in dp.
package ads;

import android.content.Context;

public final class AdSizeFactory {
    public final int widthDp;
    public final int heightDp;

    private AdSizeFactory(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSizeFactory forWidth(Context context, int widthDp) {
        // The context is ignored; the ads SDK sizes anchored banners from the device screen.
        return new AdSizeFactory(widthDp, widthDp >= 728 ? 90 : 50);
    }

    public static AdSizeFactory a(Context context, int widthDp) {
        return forWidth(context, widthDp);
    }
}
