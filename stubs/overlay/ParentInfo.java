// Stand-in for Material ElevationOverlayProvider (library not available here).
package overlay;

public class ParentInfo {
    public boolean enabled;
}
