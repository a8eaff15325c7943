// Stand-in for the SegmentedButton library's SegmentedButtonGroup (library not available here): a horizontal LinearLayout whose children are the segments; tapping one selects it (the others fade) and tells the listener its position.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import tabs.TabSelectionListener;

public class SegmentedButtonGroup extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.6f;
    private final View.OnClickListener segmentClick = v -> setPosition(indexOfChild(v));
    private TabSelectionListener listener;
    private int position;
    private int animationDuration;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(segmentClick);
        child.setSelected(indexOfChild(child) == position);
        child.setAlpha(indexOfChild(child) == position ? 1f : UNSELECTED_ALPHA);
    }

    public void setSelectionAnimationDuration(int durationMs) {
        animationDuration = durationMs;
    }

    public void setOnPositionChangedListener(TabSelectionListener listener) {
        this.listener = listener;
    }

    public void setPosition(int newPosition) {
        if (newPosition < 0 || newPosition >= getChildCount() || newPosition == position) {
            return;
        }
        position = newPosition;
        for (int i = 0; i < getChildCount(); i++) {
            View segment = getChildAt(i);
            segment.setSelected(i == newPosition);
            // Selection shows only as unselected segments fading to 0.6 alpha over
            // animationDuration, while the library instead slides a selection background across to
            // the new segment.
            segment.animate().alpha(i == newPosition ? 1f : UNSELECTED_ALPHA).setDuration(animationDuration);
        }
        if (listener != null) {
            listener.showTab(newPosition);
        }
    }
}
