// Stand-in for ExoPlayer Metadata.Entry (library not available here).
package metadata;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
