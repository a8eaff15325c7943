// Stand-in for ExoPlayer ExoPlayerLibraryInfo (library not available here): no modules are registered.
package playback;

import java.util.HashSet;

/**
 * No registerModule method is offered, unlike ExoPlayerLibraryInfo.
 */
public final class LibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    public static String registeredModulesString = "";

    private LibraryInfo() {
    }
}
