/*
 * Process-wide instance, created when the class loads, that holds a shared DefaultExecutor built
 * alongside the main looper.
 */
package api.internal;

import android.os.Looper;

import exec.DefaultExecutor;

public final class MainThreadHolder {
    public static final MainThreadHolder instance;
    public final DefaultExecutor executor;

    static {
        instance = new MainThreadHolder(new DefaultExecutor(), Looper.getMainLooper());
    }

    public MainThreadHolder(DefaultExecutor executor, Looper looper) {
        this.executor = executor;
    }
}
