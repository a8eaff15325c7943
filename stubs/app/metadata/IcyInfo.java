// Stand-in for ExoPlayer IcyInfo (library not available here): raw ICY metadata with its title and URL.
package app.metadata;

import android.os.Parcel;

import metadata.MetadataEntry;

/**
 * Unlike ExoPlayer's IcyInfo, this has no CREATOR, so it cannot be read back from a Parcel.
 */
public class IcyInfo implements MetadataEntry {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyInfo(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(rawMetadata);
        parcel.writeString(title);
        parcel.writeString(url);
    }
}
