// Stand-in for Glide Executors.directExecutor (library not available here): runs the task on the calling thread.
package sync;

import java.util.concurrent.Executor;

public final class SyncExecutors {
    public static final Executor direct = Runnable::run;
}
