// Stand-in for AndroidSwipeLayout SwipeLayout.Status (library not available here).
package swipe;

public enum SwipeStatus {
    Middle,
    Open,
    Close
}
