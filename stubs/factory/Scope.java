// Stand-in for a DI scope (library not available here).
package factory;

public final class Scope {
}
