// Stand-in for AndroidX RecyclerView ViewBoundsCheck.Callback (library not available here).
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getItemCount();

    int getScrollRange();

    View findViewAt(int index);

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
