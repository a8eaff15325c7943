// Stand-in for the Google Mobile Ads settings-manager singleton (SDK not available here): request configuration under a lock.
package provider;

import ads.InitStatus;

import java.util.ArrayList;

public final class ProviderHolder {
    private static final ProviderHolder INSTANCE = new ProviderHolder();

    public final Object lock = new Object();
    public InitStatus initStatus = new InitStatus(new ArrayList<>());
    public Object service;

    public static ProviderHolder getInstance() {
        return INSTANCE;
    }
}
