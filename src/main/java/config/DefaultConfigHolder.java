/*
 * Holds one shared default ConfigData, built once when the interface is initialised, from the
 * Dispatcher and TimeSource singletons, the value 2000, a null first argument and false.
 */
package config;

import dispatch.Dispatcher;

import settings.ConfigData;

import time.TimeSource;

public interface DefaultConfigHolder {
    public static final ConfigData defaultConfig = createDefaultConfig();

    public static ConfigData createDefaultConfig() {
        TimeSource timeSource = TimeSource.INSTANCE;
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        return new ConfigData(null, dispatcher, 2000, timeSource, false);
    }
}
