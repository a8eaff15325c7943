// Stand-in for WorkManager Operation (library not available here).
package operation;

/**
 * Declares neither getState nor getResult, unlike WorkManager's Operation.
 */
public interface WorkOperation {
    WorkState IN_PROGRESS = new WorkState("IN_PROGRESS");
}
