// Stand-in for a DI application holder (library not available here).
package host;

import android.app.Application;

public final class ApplicationHolder {
    public Application application;
}
