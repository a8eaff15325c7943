// Stand-in for ExoPlayer Metadata (library not available here): the entries a decoder produced.
package metadata;

import java.util.List;

public class Metadata {
    public final MetadataEntry[] entries;

    public Metadata(MetadataEntry... entries) {
        this.entries = entries;
    }

    public Metadata(List entries) {
        this.entries = (MetadataEntry[]) entries.toArray(new MetadataEntry[0]);
    }
}
