// Stand-in for the AppCompat action-mode closer (library not available here).
package action;

public interface ActionCloser {
    void close();
}
