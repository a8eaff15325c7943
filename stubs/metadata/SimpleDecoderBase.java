// Stand-in for ExoPlayer SimpleMetadataDecoder (library not available here): hands the input buffer's bytes to g().
package metadata;

import java.nio.ByteBuffer;

import app.media.MetadataInputBuffer;

public abstract class SimpleDecoderBase {
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        if (buffer.position() != 0 || !buffer.hasArray() || buffer.arrayOffset() != 0) {
            throw new IllegalArgumentException("The buffer must start at position 0 of a backing array");
        }
        return g(inputBuffer, buffer);
    }

    public abstract Metadata g(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
