// Stand-in for the DI scope check (library not available here).
package factory;

import java.util.Objects;

public final class ScopeChecks {
    public static void verify(Scope scope) {
        Objects.requireNonNull(scope, "scope");
    }
}
