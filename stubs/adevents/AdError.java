// Stand-in for Google Mobile Ads LoadAdError (SDK not available here): the message (c).
package adevents;

public final class AdError {
    public final String c;

    /**
     * The code is dropped, though the SDK's LoadAdError exposes it.
     */
    public AdError(int code, String message) {
        this.c = message;
    }
}
