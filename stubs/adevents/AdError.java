// Stand-in for Google Mobile Ads LoadAdError (SDK not available here): code and message (c).
package adevents;

public final class AdError {
    public final int code;
    public final String c;

    public AdError(int code, String message) {
        this.code = code;
        this.c = message;
    }
}
