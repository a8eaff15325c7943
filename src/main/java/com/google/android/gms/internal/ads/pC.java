package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.RemoteObjectWrapper;

/**
 * Shared outlined helpers (string building and a binder read) kept by the shrinker under this
 * name; used by app code and by the ad and player code alike.
 */
public final class pC {
    private pC() {
    }

    /** Capacity hint: the length of s (as printed, so "null" for null) plus extra. */
    public static int f(String s, int extra) {
        return String.valueOf(s).length() + extra;
    }

    public static String j(String a, String b, String c) {
        return new StringBuilder(f(a, f(b, f(c, 0)))).append(a).append(b).append(c).toString();
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String l(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder n(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /** Reads the object wrapper binder of a transaction reply and recycles the reply. */
    public static RemoteObjectWrapper g(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return RemoteObjectWrapper.asInterface(binder);
    }
}
