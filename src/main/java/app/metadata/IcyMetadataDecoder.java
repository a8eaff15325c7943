/*
 * Decodes an ICY in-stream metadata block into one IcyInfo entry holding the raw bytes plus the
 * StreamTitle and StreamUrl values. The bytes are decoded as UTF-8 first and as ISO-8859-1 second.
 * If neither yields text, the entry carries only the raw bytes with a null title and URL.
 */
package app.metadata;

import metadata.Metadata;
import metadata.MetadataEntry;
import app.media.MetadataInputBuffer;
import app.text.Charsets;

import metadata.SimpleDecoderBase;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends SimpleDecoderBase {
    /**
     * DOTALL lets values span line breaks; the lazy groups stop at the first "';".
     * Example: "StreamTitle='A';StreamUrl='u';" gives two matches.
     */
    public static final Pattern STREAM_INFO_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    public final CharsetDecoder fallbackDecoder;
    public final CharsetDecoder primaryDecoder;

    public IcyMetadataDecoder() {
        this.primaryDecoder = Charsets.UTF_8.newDecoder();
        this.fallbackDecoder = Charsets.ISO_8859_1.newDecoder();
    }

    @Override
    public final Metadata g(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        String metadataString;
        try {
            metadataString = this.primaryDecoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            metadataString = null;
        } finally {
            // Resetting the decoder and rewinding in finally runs on success and on failure alike,
            // so the fallback attempt and the raw copy below each start from position 0.
            this.primaryDecoder.reset();
            ((Buffer) buffer).rewind();
        }
        if (metadataString == null) {
            // the primary charset could not decode the data, retry with the fallback one
            try {
                metadataString = this.fallbackDecoder.decode(buffer).toString();
            } catch (CharacterCodingException e) {
                metadataString = null;
            } finally {
                this.fallbackDecoder.reset();
                ((Buffer) buffer).rewind();
            }
        }
        // Copies every byte up to the limit. Thanks to the rewinds, this starts at the buffer's
        // beginning.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        if (metadataString == null) {
            return new Metadata(new MetadataEntry[]{new IcyInfo(rawMetadata, null, null)});
        }
        String streamTitle = null;
        String streamUrl = null;
        Matcher matcher = STREAM_INFO_PATTERN.matcher(metadataString);
        // Each search starts where the previous match ended. Keys are compared in lowercase with
        // Locale.US, so "STREAMTITLE" also matches. Unknown keys are ignored, and a repeated key
        // keeps its last value: "StreamTitle='X';StreamTitle='Y';" gives the title "Y".
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                switch (key.toLowerCase(Locale.US)) {
                    case "streamurl":
                        streamUrl = value;
                        break;
                    case "streamtitle":
                        streamTitle = value;
                        break;
                }
            }
        }
        return new Metadata(new MetadataEntry[]{new IcyInfo(rawMetadata, streamTitle, streamUrl)});
    }
}
