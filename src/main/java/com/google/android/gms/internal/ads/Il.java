/*
 * Records per-name status numbers in one Bundle: F stores 1, K stores 2 and m stores 3 under their
 * first argument, each under the object's lock; a later call for the same name overwrites. e, b
 * and c do nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class Il implements Ji {
    public final Bundle q = new Bundle();

    @Override
    public final synchronized void F(String name) {
        this.q.putInt(name, 1);
    }

    @Override
    public final synchronized void K(String name) {
        this.q.putInt(name, 2);
    }

    @Override
    public final void e(String event) {
    }

    @Override
    public final synchronized void m(String event, String type) {
        this.q.putInt(event, 3);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

}
