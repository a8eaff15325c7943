// Stand-in for an R8 lambda object StrechPlayerView creates and drops (library not available here).
package tasks;

public final class ViewTask {
    public ViewTask(int kind, Object target) {
    }
}
