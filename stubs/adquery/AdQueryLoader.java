// Stand-in for the Google Mobile Ads ad-query web-view loader (SDK not available here).
package adquery;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.O4_2;

import java.util.concurrent.Future;

import adparams.QueryParams;

public final class AdQueryLoader {
    public O4_2 adInfo;
    public Future<?> adInfoFuture;
    public QueryParams params;
    public Context context;
    public WebView webView;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
