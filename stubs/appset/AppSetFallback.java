// Stand-in for the Play services AppSet ID fallback client (library not available here): no app set ID source is available.
package appset;

import tasks.TaskHandle;

public final class AppSetFallback {
    public TaskHandle fetch() {
        TaskHandle task = new TaskHandle();
        task.setError(new IllegalStateException("App set ID is not available."));
        return task;
    }
}
