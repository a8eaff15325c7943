// Stand-in for AndroidX GridLayoutManager (library not available here): vertical grid with a fixed number of columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(1);
        if (spanCount < 1) {
            throw new IllegalArgumentException("span count must be at least 1: " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
