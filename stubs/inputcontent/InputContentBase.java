// Stand-in for AndroidX InputContentInfoCompat's pre-API-25 implementation (library not available here).
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentBase {
    /**
     * Keeps nothing, while AndroidX's base stores all three values.
     */
    public InputContentBase(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
