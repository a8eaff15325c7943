// Stand-in for AndroidX InputContentInfoCompat's API-25 implementation (library not available here): builds a platform InputContentInfo, which checks the three values.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentApi25 {
    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Dropped once built, while AndroidX keeps it to wrap.
        new InputContentInfo(contentUri, description, linkUri);
    }
}
