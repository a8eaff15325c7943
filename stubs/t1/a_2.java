// Stand-in for AndroidSwipeLayout SimpleSwipeListener (library not available here): a(layout) runs when a SwipeLayout has opened, b(layout) when it has closed.
package t1;

import com.daimajia.swipe.SwipeLayout;

public class a_2 {
    public void a(SwipeLayout layout) {
    }

    public void b(SwipeLayout layout) {
    }
}
