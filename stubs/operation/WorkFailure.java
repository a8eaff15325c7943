// Stand-in for WorkManager Operation.State.FAILURE (library not available here).
package operation;

public class WorkFailure extends WorkState {
    public final Throwable cause;

    public WorkFailure(Throwable cause) {
        super("FAILURE (" + cause.getMessage() + ")");
        this.cause = cause;
    }
}
