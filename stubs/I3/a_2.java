// Stand-in for User Messaging Platform FormError (renamed; SDK not available here).
package I3;

public final class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
