// Stand-in for AndroidX LinearLayoutManager (library not available here): one item per row, vertical only.
package androidx.recyclerview.widget;

import recycler.LayoutHost;

public class LinearLayoutManager extends LayoutHost {
    public LinearLayoutManager(int orientation) {
        if (orientation != 1) {
            throw new IllegalArgumentException("only vertical (1) lists are supported here: " + orientation);
        }
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
