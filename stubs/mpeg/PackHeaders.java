// Stand-in for ExoPlayer's MPEG program-stream pack helpers (library not available here): reads a pack header's SCR.
package mpeg;

import media.ParsableByteArray;

public final class PackHeaders {
    // Reads the 33-bit SCR base of an MPEG-2 pack header at the current position without moving it;
    // returns -9223372036854775807 (unset) when the bytes are missing or the marker bits are wrong.
    public static long readScr(ParsableByteArray parser) {
        if (parser.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[9];
        System.arraycopy(parser.data, parser.position, b, 0, 9);
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04 || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((b[0] & 0x38L) >> 3) << 30) | ((b[0] & 0x03L) << 28) | ((b[1] & 0xFFL) << 20)
                | (((b[2] & 0xF8L) >> 3) << 15) | ((b[2] & 0x03L) << 13) | ((b[3] & 0xFFL) << 5) | ((b[4] & 0xF8L) >> 3);
    }
}
