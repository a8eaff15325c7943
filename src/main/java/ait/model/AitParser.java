/*
 * Decodes one metadata buffer in one of two ways, fixed by the constructor's decoderType. Type 0
 * walks a bit-packed table and emits one AitDescriptor per entry that has both a URL and a suffix.
 * Any other type reads one event message: two null-terminated strings, two longs and a trailing
 * payload.
 */
package ait.model;

import extractor.BitReader;

import media.ParsableByteArray;

import metadata.SimpleDecoderBase;

import emsg.EventMessageEntry;

import app.media.MetadataInputBuffer;

import metadata.Metadata;
import metadata.MetadataEntry;

import app.text.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitParser extends SimpleDecoderBase {
    /**
     * 0 selects table parsing; any other value selects event-message parsing.
     */
    public final int decoderType;

    public AitParser(int decoderType) {
        this.decoderType = decoderType;
    }

    /**
     * Reads from the buffer's backing array up to its limit; table parsing returns null when the
     * leading byte does not match or no entry qualifies.
     */
    @Override // metadata.SimpleDecoderBase
    public final Metadata g(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        switch (this.decoderType) {
            case 0:
                // Application information table: one descriptor per application with a URL
                if (byteBuffer.get() != 116) {
                    // Any other leading byte yields no metadata, not an error.
                    return null;
                }
                byte[] tableBytes = byteBuffer.array();
                BitReader reader = new BitReader(tableBytes, byteBuffer.limit(), 5, (byte) 0);
                reader.skipBits(12);
                int sectionLength = reader.readBits(12);
                // The last 4 bytes of the section are left out of the entry loop; for example,
                // byte position 3 and sectionLength 40 give sectionEnd 39.
                int sectionEnd = (reader.getBytePosition() + sectionLength) - 4;
                reader.skipBits(44);
                // Skips a variable block whose byte length is given by the next 12 bits.
                reader.skipBytes(reader.readBits(12));
                reader.skipBits(16);
                ArrayList descriptors = new ArrayList();
                // Each pass reads one entry: 48 skipped bits, an 8-bit control code, 4 skipped
                // bits, then a 12-bit length of that entry's descriptor loop.
                while (reader.getBytePosition() < sectionEnd) {
                    reader.skipBits(48);
                    int controlCode = reader.readBits(8);
                    reader.skipBits(4);
                    int loopLength = reader.readBits(12);
                    int loopEnd = reader.getBytePosition() + loopLength;
                    String url = null;
                    String suffix = null;
                    // Descriptors are tag, length, body; only tags 2 and 21 are read, and any
                    // other body is skipped by the jump at the end.
                    while (reader.getBytePosition() < loopEnd) {
                        int tag = reader.readBits(8);
                        int length = reader.readBits(8);
                        int end = reader.getBytePosition() + length;
                        if (tag != 2) {
                            if (tag == 21) {
                                Charset charset = Charsets.DEFAULT;
                                byte[] suffixBytes = new byte[length];
                                reader.readBytes(length, suffixBytes);
                                suffix = new String(suffixBytes, charset);
                            }
                        } else {
                            // Inside a tag-2 body, only kind 3 is parsed for URL strings.
                            int kind = reader.readBits(16);
                            reader.skipBits(8);
                            if (kind == 3) {
                                // Each pass reads a length-prefixed string into url, then skips a
                                // counted list of length-prefixed byte runs; with several strings,
                                // the last one wins.
                                while (reader.getBytePosition() < end) {
                                    int urlLength = reader.readBits(8);
                                    Charset charset = Charsets.DEFAULT;
                                    byte[] urlBytes = new byte[urlLength];
                                    reader.readBytes(urlLength, urlBytes);
                                    url = new String(urlBytes, charset);
                                    int skipCount = reader.readBits(8);
                                    for (int i = 0; i < skipCount; i++) {
                                        reader.skipBytes(reader.readBits(8));
                                    }
                                }
                            }
                        }
                        // end is a byte offset, so it is multiplied by 8; the jump realigns the
                        // reader whether the body was fully read, partly read or skipped.
                        reader.setPosition(end * 8);
                    }
                    // Realigns to the end of the entry's loop the same way, so a malformed
                    // descriptor cannot shift the next entry.
                    reader.setPosition(loopEnd * 8);
                    if (url != null && suffix != null) {
                        if (suffix.length() != 0) {
                            url = url.concat(suffix);
                        } else {
                            url = new String(url);
                        }
                        descriptors.add(new AitDescriptor(url, controlCode));
                    }
                }
                // Returns null rather than an empty Metadata.
                if (descriptors.isEmpty()) {
                    return null;
                }
                return new Metadata(descriptors);
            default:
                byte[] messageBytes = byteBuffer.array();
                ParsableByteArray byteReader = new ParsableByteArray(byteBuffer.limit(), messageBytes);
                String schemeId = byteReader.readNullTerminatedString();
                // getClass() throws NullPointerException if the string read came back null.
                schemeId.getClass();
                String value = byteReader.readNullTerminatedString();
                value.getClass();
                long duration = byteReader.readLong();
                long id = byteReader.readLong();
                // The copy from the current position to the limit keeps the payload independent of
                // the buffer's array once it is reused.
                byte[] messageData = Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit);
                MetadataEntry[] entries = new MetadataEntry[1];
                entries[0] = new EventMessageEntry(schemeId, value, duration, id, messageData);
                return new Metadata(entries);
        }
    }
}
