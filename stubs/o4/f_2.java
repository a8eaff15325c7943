// Stand-in for RxJava Scheduler (library not available here): runs tasks on an Executor.
package o4;

import java.util.concurrent.Executor;

public class f_2 {
    private final Executor executor;

    public f_2(Executor executor) {
        this.executor = executor;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
