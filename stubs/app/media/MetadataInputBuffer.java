// Stand-in for ExoPlayer MetadataInputBuffer (library not available here): the bytes of one metadata sample.
package app.media;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;

    public MetadataInputBuffer(ByteBuffer data) {
        this.data = data;
    }
}
