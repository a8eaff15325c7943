// Stand-in for WorkManager Operation.State.SUCCESS (library not available here).
package operation;

public class WorkSuccess extends WorkState {
    public WorkSuccess() {
        super("SUCCESS");
    }
}
