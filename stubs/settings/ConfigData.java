// Stand-in for an unidentified Kotlin library configuration (library not available here).
package settings;

import dispatch.Dispatcher;
import time.TimeSource;

public final class ConfigData {
    public static final Object Companion = new Object();

    public ConfigData(Object first, Dispatcher dispatcher, int interval, TimeSource timeSource, boolean flag) {
    }
}
