// Stand-in for Play services Task (library not available here).
package tasks;

public abstract class PendingTask {
}
