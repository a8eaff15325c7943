// Stand-in for the User Messaging Platform FormError builder (SDK not available here).
package userconsent;

public final class ErrorBuilder {
    private final String message;
    private final int code;

    public ErrorBuilder(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public I3.a_2 build() {
        return new I3.a_2(code, message);
    }
}
