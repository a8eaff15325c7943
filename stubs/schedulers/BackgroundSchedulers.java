// Stand-in for RxJava Schedulers (library not available here): the io scheduler on a cached pool of daemon threads.
package schedulers;

import o4.f_2;

import java.util.concurrent.Executors;

public final class BackgroundSchedulers {
    public static final f_2 io = new f_2(Executors.newCachedThreadPool(task -> {
        // All threads share this name; RxJava numbers each one.
        Thread thread = new Thread(task, "RxCachedThreadScheduler");
        thread.setDaemon(true);
        return thread;
    }));
    public static final f_2 a = io;
    public static final f_2 background = io;
}
