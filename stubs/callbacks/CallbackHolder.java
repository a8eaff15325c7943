// Stand-in for an unidentified holder object StrechPlayerView creates (library not available here).
package callbacks;

public final class CallbackHolder {
}
