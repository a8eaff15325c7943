// Stand-in for a Play services AppSet Dagger provider (library not available here).
package appset;

public interface ConfigProvider {
}
