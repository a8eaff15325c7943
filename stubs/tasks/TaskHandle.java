// Stand-in for the Play services Task implementation (library not available here): completes with a result or an error.
package tasks;

public class TaskHandle extends PendingTask {
    public boolean canceled;
    private boolean complete;
    private Exception error;

    public TaskHandle() {
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && error == null;
    }

    public synchronized Exception getError() {
        return error;
    }

    public synchronized void setError(Exception error) {
        this.error = error;
        this.complete = true;
    }
}
