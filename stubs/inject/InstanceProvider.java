// Stand-in for a Play services AppSet Dagger provider (library not available here).
package inject;

public interface InstanceProvider {
}
