// Stand-in for AndroidX ContentInfoCompat.Compat31Impl (library not available here): wraps a platform ContentInfo.
package contentimpl;

import android.view.ContentInfo;

public final class ProxyTarget {
    public final ContentInfo info;

    public ProxyTarget(ContentInfo info) {
        if (info == null) {
            throw new NullPointerException("info");
        }
        this.info = info;
    }
}
