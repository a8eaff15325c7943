// Stand-in for AndroidX ContentInfoCompat (library not available here).
package content;

import contentimpl.ProxyTarget;

public final class ContentPayload {
    /**
     * The wrapped value is dropped here, unlike AndroidX.
     */
    public ContentPayload(ProxyTarget compat) {
    }
}
