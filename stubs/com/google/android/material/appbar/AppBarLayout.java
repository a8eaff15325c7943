// Stand-in for Material AppBarLayout (library not available here): a vertical LinearLayout that reports its vertical offset (how far it sits above its parent's top, 0 or negative) to its listeners; every child counts as collapsible down to its minimum height.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.ArrayList;

import appbar.AppBarOffsetListener;

public class AppBarLayout extends LinearLayout {
    private final ArrayList<AppBarOffsetListener> listeners = new ArrayList<>();
    private Integer lastOffset;
    private final ViewTreeObserver.OnPreDrawListener offsetWatcher = () -> {
        dispatchOffset();
        return true;
    };

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(AppBarOffsetListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Sums every visible child above its minimum height, unlike Material, which counts only
     * children with scroll flags and stops at the first child without one.
     */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                range += Math.max(0, child.getHeight() - child.getMinimumHeight());
            }
        }
        return range;
    }

    private void dispatchOffset() {
        int offset = Math.min(0, Math.round(getY()));
        if (lastOffset != null && lastOffset == offset) {
            return;
        }
        lastOffset = offset;
        for (AppBarOffsetListener listener : new ArrayList<>(listeners)) {
            listener.onAppBarOffsetChanged(this, offset);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(offsetWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(offsetWatcher);
        super.onDetachedFromWindow();
    }
}
