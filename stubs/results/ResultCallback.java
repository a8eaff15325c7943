// Stand-in for User Messaging Platform ConsentRequestParameters (SDK not available here).
package results;

public final class ResultCallback {
    /**
     * Carries no settings; the real parameters hold the under-age tag and debug settings.
     */
    public ResultCallback() {
    }
}
