// Stand-in for a Google Mobile Ads feature flag (SDK not available here): p() is the flag's default value.
package com.google.android.gms.internal.ads;

public final class v7 {
    private final Object defaultValue;

    public v7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return defaultValue;
    }
}
