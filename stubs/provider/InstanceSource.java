// Stand-in for a Dagger Provider interface (library not available here).
package provider;

public interface InstanceSource {
    Object createInstance();
}
