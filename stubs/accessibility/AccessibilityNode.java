// Stand-in for AndroidX AccessibilityNodeInfoCompat (library not available here).
package accessibility;

/**
 * Wraps nothing, unlike AndroidX's compat node, which wraps a platform AccessibilityNodeInfo.
 */
public class AccessibilityNode {
}
