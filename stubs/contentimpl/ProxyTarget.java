// Stand-in for AndroidX ContentInfoCompat.Compat31Impl (library not available here): the platform ContentInfo it is given must not be null.
package contentimpl;

import android.view.ContentInfo;

public final class ProxyTarget {
    public ProxyTarget(ContentInfo info) {
        if (info == null) {
            throw new NullPointerException("info");
        }
    }
}
