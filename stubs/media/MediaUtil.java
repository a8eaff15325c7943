// Stand-in for ExoPlayer Util (library not available here).
package media;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
