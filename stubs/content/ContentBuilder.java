// Stand-in for AndroidX ContentInfoCompat.BuilderCompat (library not available here).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setClipFlags(int flags);

    void setClipUri(Uri uri);

    void setExtras(Bundle extras);
}
