// Stand-in for Play services Continuation (library not available here).
package tasks;

public interface TaskContinuation {
    Object resolveAppSetId(TaskHandle task);
}
