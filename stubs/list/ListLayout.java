// Stand-in for AndroidX RecyclerView.LayoutManager as seen by the scroll-bar helpers (library not available here).
package list;

import android.view.View;
import android.view.ViewGroup;

import recycler.ItemLayoutParams;
import recycler.LayoutHost;

public abstract class ListLayout extends LayoutHost {
    public int childCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public static int positionOf(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ItemLayoutParams && ((ItemLayoutParams) lp).holder != null) {
            // Adapter position here, while RecyclerView's getPosition gives the layout position.
            return ((ItemLayoutParams) lp).holder.getAdapterPosition();
        }
        return -1;
    }
}
