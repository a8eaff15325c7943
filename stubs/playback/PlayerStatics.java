// Stand-in for an ExoPlayer static singleton (library not available here).
package playback;

public final class PlayerStatics {
    public static final Object SHARED = new Object();
}
