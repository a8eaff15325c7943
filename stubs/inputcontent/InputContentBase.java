// Stand-in for AndroidX InputContentInfoCompat's pre-API-25 implementation (library not available here): keeps the three values.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentBase(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
