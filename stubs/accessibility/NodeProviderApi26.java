// Stand-in for AndroidX AccessibilityNodeProviderCompat's API-26 platform provider (library not available here).
package accessibility;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Object compat) {
        super(compat);
    }
}
