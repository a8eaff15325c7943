// Stand-in for the Google Mobile Ads ad-cache pushback stream (SDK not available here).
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

import adcache.CacheClient;

public final class p6 extends PushbackInputStream {
    public p6(CacheClient client, Object source) {
        super((InputStream) source);
    }
}
