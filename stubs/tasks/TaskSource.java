// Stand-in for Play services TaskCompletionSource (library not available here).
package tasks;

public final class TaskSource {
    public final TaskHandle task = new TaskHandle();

    /**
     * A second call overwrites; Play services throws once the task is complete.
     */
    public void setError(Exception error) {
        task.setError(error);
    }
}
