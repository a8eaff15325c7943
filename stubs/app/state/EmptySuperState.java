// Stand-in for AndroidX AbsSavedState.EMPTY_STATE's class (library not available here).
package app.state;

public class EmptySuperState extends SuperStateBase {
    public EmptySuperState() {
    }
}
