// Stand-in for ExoPlayer ParsableBitArray (library not available here): big-endian bit reads over a byte array.
package extractor;

public class BitReader {
    public byte[] data;
    private final int byteLimit;
    private int bitPosition;

    /**
     * Only data and limit are used; kind and flags are ignored, and reading always starts at bit
     * 0.
     */
    public BitReader(byte[] data, int limit, int kind, byte flags) {
        this.data = data;
        this.byteLimit = limit;
    }

    public int readBits(int count) {
        if (bitPosition + count > byteLimit * 8) {
            throw new IllegalStateException("read past the limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    public void skipBits(int count) {
        setPosition(bitPosition + count);
    }

    public void setPosition(int bitPosition) {
        if (bitPosition < 0 || bitPosition > byteLimit * 8) {
            throw new IllegalArgumentException("bit position " + bitPosition + " outside 0.." + byteLimit * 8);
        }
        this.bitPosition = bitPosition;
    }

    public int getBytePosition() {
        checkAligned();
        return bitPosition >> 3;
    }

    public void skipBytes(int count) {
        checkAligned();
        setPosition(bitPosition + count * 8);
    }

    /**
     * Always copies to buffer from index 0, whereas ExoPlayer's readBytes(buffer, offset, length)
     * takes a destination offset.
     */
    public void readBytes(int length, byte[] buffer) {
        checkAligned();
        System.arraycopy(data, bitPosition >> 3, buffer, 0, length);
        setPosition(bitPosition + length * 8);
    }

    private void checkAligned() {
        if ((bitPosition & 7) != 0) {
            throw new IllegalStateException("not at a byte boundary");
        }
    }
}
