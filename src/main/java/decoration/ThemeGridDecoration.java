/*
 * Gives every grid cell the same inset on all four sides, whatever its position in the grid.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the theme grid: 15 px around every cell, so neighbouring cells are 30 px apart (the
 * amount CallThemeAdapter takes off each column).
 */
public class ThemeGridDecoration extends RecyclerView.ItemDecoration {
    public static final int HALF_SPACING = 15;

    public ThemeGridDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Values are raw pixels, so the physical gap varies with screen density, and outer cells
        // get only 15 px toward the grid edge.
        outRect.set(HALF_SPACING, HALF_SPACING, HALF_SPACING, HALF_SPACING);
    }
}
