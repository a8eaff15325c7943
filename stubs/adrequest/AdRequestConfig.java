// Stand-in for a Google Mobile Ads ad-request config (SDK not available here).
package adrequest;

public final class AdRequestConfig {
    public Object request;
}
