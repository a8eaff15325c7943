/*
 * Lazily creates one ResourceManager per process and returns that same instance to every caller.
 * getManager locks on the holder so concurrent first calls build only one, using the application
 * context whenever one exists.
 */
package app.core;

import app.calls.ResourceManager;

import android.content.Context;

public final class ManagerHolder {

    public static final ManagerHolder instance;
    public ResourceManager manager = null;

    static {
        ManagerHolder holder = new ManagerHolder();
        holder.manager = null;
        instance = holder;
    }

    public static ResourceManager getManager(Context ctx) {
        synchronized (instance) {
            if (instance.manager == null) {
                Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                instance.manager = new ResourceManager(app, 1);
            }
            return instance.manager;
        }
    }
}
