// Stand-in for a Dagger provider (library not available here).
package factory;

public interface InstanceHolder {
    Object create();
}
