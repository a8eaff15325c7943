/*
 * Holds static helpers shared across the app. The string helpers presize or reuse a StringBuilder
 * before appending the parts. readObjectWrapper turns a binder transaction reply into a
 * RemoteObjectWrapper and releases the reply in the same step.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.RemoteObjectWrapper;

/**
 * Shared helpers (string building and a binder read); used by app code and by the ad and
 * player code alike.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Capacity hint: the length of s (as printed, so "null" for null) plus extra. */
    public static int lengthPlus(String s, int extra) {
        // String.valueOf turns a null into "null", so a null counts as four characters, which
        // matches what StringBuilder.append writes for it.
        return String.valueOf(s).length() + extra;
    }

    public static String concat(String a, String b, String c) {
        // The nested calls add up all three lengths. For a="ab", b=null and c="x", this gives 1,
        // then 1+4=5, then 5+2=7, which is exactly the length of "abnullx".
        return new StringBuilder(lengthPlus(a, lengthPlus(b, lengthPlus(c, 0)))).append(a).append(b).append(c).toString();
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String appendAndGet(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder builderOf(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /** Reads the object wrapper binder of a transaction reply and recycles the reply. */
    public static RemoteObjectWrapper readObjectWrapper(Parcel reply) {
        // The binder must be read before recycle, because a recycled Parcel returns to the pool
        // and must no longer be read.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return RemoteObjectWrapper.asInterface(binder);
    }
}
