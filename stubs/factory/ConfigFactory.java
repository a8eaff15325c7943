// Stand-in for the Play services AppSet Dagger config factory (library not available here).
package factory;

public interface ConfigFactory {
    Object buildConfig();
}
