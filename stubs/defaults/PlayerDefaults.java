// Stand-in for ExoPlayer's static player defaults (library not available here).
package defaults;

public final class PlayerDefaults {
    public static final PlayerDefaults DEFAULT = new PlayerDefaults();

    private PlayerDefaults() {
    }
}
