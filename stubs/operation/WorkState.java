// Stand-in for WorkManager Operation.State (library not available here).
package operation;

public class WorkState {
    /**
     * The name is dropped; WorkManager's states print theirs from toString.
     */
    protected WorkState(String name) {
    }
}
