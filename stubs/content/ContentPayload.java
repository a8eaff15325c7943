// Stand-in for AndroidX ContentInfoCompat (library not available here).
package content;

import contentimpl.ProxyTarget;

public final class ContentPayload {
    public final ProxyTarget compat;

    public ContentPayload(ProxyTarget compat) {
        this.compat = compat;
    }
}
