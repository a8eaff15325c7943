// Stand-in for ExoPlayer's peek helper (library not available here): a big-endian int at a position.
package bytes;

public final class BytePeeker {
    public static int readInt(int position, byte[] data) {
        return ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16) | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
    }
}
