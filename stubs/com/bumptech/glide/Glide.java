// Stand-in for Glide's entry point (library not available here): hands out request managers and owns the decode threads.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;
    final ExecutorService decodeExecutor = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    final Executor mainExecutor = task -> new Handler(Looper.getMainLooper()).post(task);

    private Glide() {
    }

    private static synchronized Glide get() {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    /**
     * Each call builds a new RequestManager, whereas Glide's RequestManagerRetriever reuses one
     * per application or activity.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(get(), context);
    }

    public static RequestManager d(Context context) {
        return with(context);
    }

    public static Glide b(Context context) {
        return get();
    }

    public RequestManager c(Activity activity) {
        return new RequestManager(this, activity);
    }
}
