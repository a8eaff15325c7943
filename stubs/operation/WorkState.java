// Stand-in for WorkManager Operation.State (library not available here).
package operation;

public class WorkState {
    private final String name;

    protected WorkState(String name) {
        this.name = name;
    }
}
