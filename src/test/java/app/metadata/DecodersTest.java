/*
 * Unit tests that build metadata blocks by hand and feed them to the ICY and AIT decoders. They
 * check both the parsed fields and the handling of bad input. A last test runs the ID3 reader over
 * a small in-memory InputSource to check that audio without a tag is left unread.
 */
package app.metadata;

import static org.junit.Assert.*;

import ait.model.AitDescriptor;
import ait.model.AitParser;
import app.ads.remote.DialerUtils;
import app.media.MetadataInputBuffer;

import extractor.InputSource;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import metadata.Metadata;

import org.junit.Test;

/** The two public decoders on blocks built here, well formed and malformed, and the ID3 reader ahead of audio. */
public class DecodersTest {
    static MetadataInputBuffer block(byte[] bytes) {
        return new MetadataInputBuffer(ByteBuffer.wrap(bytes));
    }

    /**
     * Decodes an ICY block and insists it yields exactly one entry, so every ICY test also checks
     * that count.
     */
    static IcyInfo icy(byte[] bytes) {
        Metadata metadata = new IcyMetadataDecoder().decode(block(bytes));
        assertEquals(1, metadata.entries.length);
        return (IcyInfo) metadata.entries[0];
    }

    @Test
    public void icyBlockGivesTitleAndUrl() {
        // The trailing NUL bytes are padding after the last pair. Title and URL must still parse,
        // and rawMetadata keeps every byte, padding included.
        byte[] bytes = "StreamTitle='Night Drive - Mira';streamurl='http://radio.example/now';\0\0".getBytes(StandardCharsets.UTF_8);
        IcyInfo info = icy(bytes);
        assertEquals("Night Drive - Mira", info.title);
        assertEquals("http://radio.example/now", info.url);
        assertArrayEquals(bytes, info.rawMetadata);
    }

    @Test
    public void malformedIcyBlocks() {
        // Not UTF-8: read as ISO-8859-1.
        IcyInfo latin = icy("StreamTitle='Caf\u00e9';".getBytes(StandardCharsets.ISO_8859_1));
        // The accented letter is one byte in ISO-8859-1 and is not valid UTF-8 on its own, so the
        // title only comes out right if the fallback charset was used.
        assertEquals("Caf\u00e9", latin.title);
        assertNull(latin.url);
        // No key='value'; pairs: the raw bytes only.
        IcyInfo garbage = icy("StreamTitle=unquoted".getBytes(StandardCharsets.UTF_8));
        assertNull(garbage.title);
        assertNull(garbage.url);
        // The 20 bytes are the whole input, 12 for "StreamTitle=" and 8 for "unquoted", kept even
        // though no field parsed.
        assertEquals(20, garbage.rawMetadata.length);
    }

    /** An application information table (table id 0x74) with the given applications, each {control code, descriptors}. */
    static byte[] ait(int tableId, byte[]... applications) {
        // Application records are written back to back into the application loop, whose total
        // length is written ahead of it.
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        for (byte[] application : applications) loop.writeBytes(application);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(new byte[]{0x00, 0x10, (byte) 0xC1, 0x00, 0x00}); // type, version, section numbers
        body.writeBytes(new byte[]{(byte) 0xF0, 0x00}); // no common descriptors
        // Twelve-bit lengths: the high four bits go under the 0xF0 marker and the low eight in the
        // next byte, so a 300-byte loop is written as 0xF1, 0x2C.
        body.writeBytes(new byte[]{(byte) (0xF0 | loop.size() >> 8), (byte) loop.size()});
        body.writeBytes(loop.toByteArray());
        body.writeBytes(new byte[4]); // CRC
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tableId);
        // The section length counts every body byte after the length field itself, the four CRC
        // bytes included.
        out.writeBytes(new byte[]{(byte) (0xB0 | body.size() >> 8), (byte) body.size()});
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] application(int controlCode, String urlBase, String location) {
        ByteArrayOutputStream descriptors = new ByteArrayOutputStream();
        if (urlBase != null) {
            byte[] url = urlBase.getBytes(StandardCharsets.US_ASCII);
            descriptors.writeBytes(new byte[]{0x02, (byte) (url.length + 5), 0x00, 0x03, 0x00, (byte) url.length});
            descriptors.writeBytes(url);
            descriptors.write(0); // no extensions
        }
        if (location != null) {
            byte[] loc = location.getBytes(StandardCharsets.US_ASCII);
            // The location record is a tag, one length byte and the text with no terminator; an
            // empty string gives length zero.
            descriptors.writeBytes(new byte[]{0x15, (byte) loc.length});
            descriptors.writeBytes(loc);
        }
        descriptors.writeBytes(new byte[]{0x7F, 0x01, 0x00}); // an unknown descriptor, skipped
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0, 0, 0, 1, 0, 2, (byte) controlCode}); // organisation and application id
        out.writeBytes(new byte[]{(byte) (0xF0 | descriptors.size() >> 8), (byte) descriptors.size()});
        out.writeBytes(descriptors.toByteArray());
        return out.toByteArray();
    }

    @Test
    public void aitGivesOneDescriptorPerApplicationWithAUrl() {
        // Three applications: the second has no location, and the third an empty one, which must
        // resolve to the base URL alone.
        Metadata metadata = new AitParser(0).decode(block(ait(0x74,
                application(1, "http://tv.example/app/", "index.html"),
                application(2, "http://tv.example/other/", null),
                application(3, "http://tv.example/red/", ""))));
        // Two entries, in input order, because the application without a location is dropped.
        assertEquals(2, metadata.entries.length);
        AitDescriptor first = (AitDescriptor) metadata.entries[0];
        assertEquals(1, first.controlCode);
        assertEquals("http://tv.example/app/index.html", first.url);
        assertEquals("Ait(controlCode=3,url=http://tv.example/red/)", metadata.entries[1].toString());
    }

    @Test
    public void malformedAitBlocks() {
        // Another table id, or no application with both parts of a URL: nothing.
        assertNull(new AitParser(0).decode(block(ait(0x42, application(1, "http://tv.example/", "a.html")))));
        // Only table id 0x74 is read. Another id gives null, and so does an application missing
        // its URL base, rather than an empty result.
        assertNull(new AitParser(0).decode(block(ait(0x74, application(1, null, "a.html")))));
        // A section longer than the block is not read past its end.
        byte[] truncated = ait(0x74, application(1, "http://tv.example/", "a.html"));
        // Removing 12 bytes drops the four CRC bytes and eight descriptor bytes, so the declared
        // lengths run past the data and the decoder must throw.
        byte[] cut = java.util.Arrays.copyOf(truncated, truncated.length - 12);
        assertThrows(RuntimeException.class, () -> new AitParser(0).decode(block(cut)));
    }

    /** An in-memory source: reads and skips move the position; peeks look ahead of it until reset. */
    static final class Source implements InputSource {
        final byte[] data;
        int position;
        /**
         * peek is never behind position: skips and reads pull it forward, and reset sets it back
         * to position.
         */
        int peek;

        Source(byte[] data) {
            this.data = data;
        }

        public long getPosition() {
            return position;
        }

        public long getLength() {
            return data.length;
        }

        /**
         * Throws EOFException without copying when the request runs past the end, leaving peek
         * unchanged.
         */
        public void peekFully(byte[] target, int offset, int length) throws EOFException {
            if (peek + length > data.length) throw new EOFException();
            System.arraycopy(data, peek, target, offset, length);
            peek += length;
        }

        public void advancePeekPosition(int length) throws EOFException {
            peekFully(new byte[length], 0, length);
        }

        public void readFully(byte[] target, int offset, int length) throws EOFException {
            if (position + length > data.length) throw new EOFException();
            System.arraycopy(data, position, target, offset, length);
            skipFully(length);
        }

        public void skipFully(int length) throws EOFException {
            if (position + length > data.length) throw new EOFException();
            position += length;
            peek = Math.max(peek, position);
        }

        public void resetPeekPosition() {
            peek = position;
        }
    }

    @Test
    public void id3ReaderLeavesAudioWithNoTagUnread() throws Exception {
        // An MPEG audio frame header and body, with no ID3 tag ahead of it.
        byte[] audio = new byte[64];
        audio[0] = (byte) 0xFF;
        audio[1] = (byte) 0xFB;
        Source source = new Source(audio);
        // No tag gives null, and position 0 shows the reader only peeked, leaving the frame
        // unread.
        assertNull(DialerUtils.readId3Metadata(source, false));
        assertEquals(0, source.getPosition());
    }
}
