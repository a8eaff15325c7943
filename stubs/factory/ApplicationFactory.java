// Stand-in for a Dagger application provider (library not available here).
package factory;

import android.app.Application;

public final class ApplicationFactory {
    public ApplicationFactory(Application application) {
    }
}
