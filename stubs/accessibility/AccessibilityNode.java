// Stand-in for AndroidX AccessibilityNodeInfoCompat (library not available here): wraps a platform node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNode {
    public final AccessibilityNodeInfo info;

    public AccessibilityNode(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
