/*
 * Extends ListView with a header view that is not a child of the list: it is measured in
 * onMeasure, placed by layoutHeader and drawn over the rows in dispatchDraw. The list's owner
 * calls updatePinnedHeader with the first visible position on each scroll. That method asks the
 * adapter, as a SectionIndexer, where the next section starts, and moves the header up by how far
 * that section has pushed into it. It also hides the linked sidebar while the list is empty.
 */
package com.mitaLio.BrileTo.PhoneCallLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.mitaLio.BrileTo.PhoneCallLibrary.Phone_ScrollView.EasyRecyclerViewSidebar;

import sections.PinnedHeaderAdapter;

/**
 * ListView whose current section title stays pinned at the top. The adapter (a
 * PinnedHeaderAdapter and SectionIndexer) fills the header; when the next section reaches the top
 * the header is pushed up and, if enabled, fades out.
 */
public class PinnedHeaderListView extends ListView {
    private View headerView;
    private boolean headerVisible;
    private int headerOffset;
    /**
     * Fading is on by default, so the header fades as it is pushed out.
     */
    private boolean transparencyChanges = true;
    private EasyRecyclerViewSidebar sideBar;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The index bar that belongs to this list; it is hidden while the list is empty. */
    public void setSideBarView(EasyRecyclerViewSidebar sideBar) {
        this.sideBar = sideBar;
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // measureChild reads the child's layout params, so a header without any gets full
            // width and wrap-content height.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The fading edge is switched off so it does not draw over the pinned header.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setEnableHeaderTransparencyChanges(boolean enable) {
        transparencyChanges = enable;
    }

    /** Called with the first visible position on every scroll. */
    public void updatePinnedHeader(int firstVisible) {
        ListAdapter adapter = getAdapter();
        boolean empty = adapter == null || adapter.getCount() == 0;
        if (sideBar != null) {
            sideBar.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // The header is hidden when it cannot be filled: no header, no rows, an adapter lacking
        // either interface, or a negative position.
        if (headerView == null || empty || !(adapter instanceof PinnedHeaderAdapter)
                || !(adapter instanceof SectionIndexer) || firstVisible < 0) {
            headerVisible = false;
            invalidate();
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        int section = indexer.getSectionForPosition(firstVisible);
        // This is the first list position of the section after the one at the top.
        int nextSectionStart = indexer.getPositionForSection(section + 1);
        int headerHeight = headerView.getHeight();
        int alpha = 255;
        headerOffset = 0;
        View first = getChildAt(0);
        // The header is pushed only when the next section starts at the second visible row and the
        // first row's bottom has moved above the header's height.
        if (nextSectionStart == firstVisible + 1 && nextSectionStart > firstVisible && first != null
                && headerHeight > 0 && first.getBottom() < headerHeight) {
            headerOffset = first.getBottom() - headerHeight;
            if (transparencyChanges) {
                // For example, with a header 40 px high and a first row ending at 25, the offset
                // is -15 and alpha is 255*25/40 = 159.
                alpha = 255 * (headerHeight + headerOffset) / headerHeight;
            }
        }
        ((PinnedHeaderAdapter) adapter).updateSectionHeader(headerView, firstVisible, alpha);
        headerVisible = true;
        // The header is placed at once, so the new offset shows without waiting for a layout pass.
        layoutHeader();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measuring the header here gives layoutHeader its measured width and height.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutHeader();
    }

    private void layoutHeader() {
        if (headerView != null) {
            headerView.layout(0, headerOffset, headerView.getMeasuredWidth(),
                    headerOffset + headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // The header is drawn after the rows so that it sits on top of them. Because it is not
            // a child, it has to be drawn here explicitly.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
