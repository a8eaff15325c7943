// Stand-in for User Messaging Platform FormError (renamed; SDK not available here).
package I3;

public final class a_2 {
    /**
     * Code and message are dropped, unlike the consent SDK's FormError, which returns them from
     * its getters.
     */
    public a_2(int code, String message) {
    }
}
