// Stand-in for the Play services AppSet ID client config (library not available here).
package appset;

import inject.InstanceProvider;
import time.TimeSource;

public final class AppSetIdConfig {
    public AppSetIdConfig(InstanceProvider a, InstanceProvider b, InstanceProvider c, InstanceProvider d,
            ConfigProvider e, ConfigProvider f, TimeSource clock) {
    }
}
