// Stand-in for Glide GlideException (library not available here).
package Y0;

public class w_2 extends Exception {
    public w_2(String message, Throwable cause) {
        super(message, cause);
    }
}
