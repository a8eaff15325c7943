// Stand-in for a Google Mobile Ads internal interface (SDK not available here).
package com.google.android.gms.internal.ads;

public interface Ji {
    void F(String name);

    void K(String name);

    void e(String event);

    void m(String event, String type);

    void b();

    void c();
}
