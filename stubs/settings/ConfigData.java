// Stand-in for an unidentified Kotlin library configuration (library not available here): keeps the values it is built with.
package settings;

import dispatch.Dispatcher;
import time.TimeSource;

public final class ConfigData {
    public static final Object Companion = new Object();

    public final Object first;
    public final Dispatcher dispatcher;
    public final int interval;
    public final TimeSource timeSource;
    public final boolean flag;

    public ConfigData(Object first, Dispatcher dispatcher, int interval, TimeSource timeSource, boolean flag) {
        this.first = first;
        this.dispatcher = dispatcher;
        this.interval = interval;
        this.timeSource = timeSource;
        this.flag = flag;
    }
}
