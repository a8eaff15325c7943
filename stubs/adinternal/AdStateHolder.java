// Stand-in for a Google Mobile Ads internal state holder (SDK not available here).
package adinternal;

public class AdStateHolder {
    public Object u;
}
