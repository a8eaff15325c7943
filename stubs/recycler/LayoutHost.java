// Stand-in for AndroidX RecyclerView.LayoutManager (library not available here): says how many columns the RecyclerView lays its items in.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHost {
    public RecyclerView recyclerView;
    public int width;

    public abstract int getSpanCount();

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public View getChildAt(int index) {
        // Reads the RecyclerView's raw children, while LayoutManager skips hidden views.
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }
}
