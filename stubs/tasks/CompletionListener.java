// Stand-in for Play services OnCompleteListener (library not available here).
package tasks;

public interface CompletionListener {
    void onTaskComplete(PendingTask task);
}
