/*
 * Swipe listener that FavoritesAdapter attaches to each row's SwipeLayout. It keeps the position
 * it was built with, and its callbacks have empty bodies.
 */
package app.calllog.ui;

import com.daimajia.swipe.SwipeLayout;

import t1.a_2;

public final class ContactSwipeListener extends a_2 {
    public final int position;

    public ContactSwipeListener(int position) {
        this.position = position;
    }

    private final void onSwipeOpened(SwipeLayout swipeLayout) {
    }

    private final void onSwipeClosed(SwipeLayout swipeLayout) {
    }

    @Override
    public final void b(SwipeLayout swipeLayout) {
    }
}
