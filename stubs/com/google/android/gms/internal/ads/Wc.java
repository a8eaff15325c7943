// Stand-in for WorkManager WorkProgressDao_Impl (library not available here): r the database, s the insertion adapter.
package com.google.android.gms.internal.ads;

public class Wc {
    public Object r;
    public Object s;
}
