// Stand-in for an unidentified Kotlin library dispatcher (library not available here).
package dispatch;

public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    private Dispatcher() {
    }
}
