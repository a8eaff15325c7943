// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform provider (library not available here): a platform provider that exposes no virtual nodes.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderBase extends AccessibilityNodeProvider {
    /**
     * The compat provider is dropped, so every call gets AccessibilityNodeProvider's defaults of
     * null or false; AndroidX forwards each call to it.
     */
    public NodeProviderBase(Object compat) {
    }
}
