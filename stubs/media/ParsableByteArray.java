// Stand-in for ExoPlayer ParsableByteArray (library not available here): big-endian reads over a byte array.
package media;

import java.nio.charset.StandardCharsets;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this.data = MediaUtil.EMPTY_BYTES;
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableByteArray(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    // Makes room for limit bytes and rewinds to the start.
    public void resize(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void wrap(int length, byte[] data) {
        this.data = data;
        this.limit = length;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void skip(int count) {
        skipBytes(count);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    // Reads an unsigned 24-bit value.
    public int readInt() {
        // ExoPlayer's readInt instead reads four bytes as a signed int.
        return (readUnsignedByte() << 16) | readUnsignedShort();
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    // Four bytes carrying 7 bits each, as in ID3 tag sizes.
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Each byte's top bit is dropped here, while ExoPlayer ORs in whole bytes, so 00 00 00
            // 80 gives 0 here but 128 there.
            value = (value << 7) | (readUnsignedByte() & 0x7F);
        }
        return value;
    }

    // Returns null when no bytes are left; otherwise the UTF-8 text up to the next NUL or the limit, skipping the NUL.
    public String readNullTerminatedString() {
        if (bytesLeft() == 0) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String text = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return text;
    }
}
