// Stand-in for Material SwipeDismissBehavior (library not available here): d is the swipe direction (0 start-to-end, 1 end-to-start, 2 any).
package com.google.android.material.behavior;

import android.view.View;

/**
 * Not a CoordinatorLayout behavior here, unlike Material.
 */
public class SwipeDismissBehavior {
    public int d = 2;

    // canSwipeDismissView
    public boolean w(View view) {
        return true;
    }
}
