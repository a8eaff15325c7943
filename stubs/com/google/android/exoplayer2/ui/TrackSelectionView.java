// Stand-in for ExoPlayer TrackSelectionView (library not available here): its default/disable rows and selection state.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public CheckedTextView q;
    public CheckedTextView r;
    public final SparseArray s = new SparseArray();
    public boolean v;

    /**
     * Builds no rows, so q and r stay null; ExoPlayer's view inflates its default and disable rows
     * here.
     */
    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
