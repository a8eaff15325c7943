// Stand-in for AndroidX RecyclerView (library not available here): creates and binds one holder per item, lays them out as a vertical list or grid and scrolls vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

import recycler.ItemLayoutParams;
import recycler.LayoutHost;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public class RecyclerView extends ViewGroup {
    /**
     * Only offsets are applied, and decorations are never drawn; AndroidX's ItemDecoration also
     * gets onDraw and onDrawOver calls.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    /**
     * Has no onItemRangeInserted or onItemRangeMoved, which AndroidX's observer has, so insertions
     * and moves reach this view only through onChanged.
     */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }
    }

    private final ArrayList<RecyclerViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncHolders();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            int end = Math.min(start + count, holders.size());
            for (int i = Math.max(start, 0); i < end; i++) {
                adapter.e(holders.get(i), i);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = Math.min(start + count, holders.size()) - 1; i >= Math.max(start, 0); i--) {
                RecyclerViewHolder holder = holders.remove(i);
                holder.owner = null;
                removeView(holder.itemView);
            }
        }
    };
    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private RecyclerAdapter adapter;
    private LayoutHost layoutManager;
    private int contentHeight;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(true);
    }

    public void setAdapter(RecyclerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        for (RecyclerViewHolder holder : holders) {
            holder.owner = null;
        }
        holders.clear();
        removeAllViews();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(observer);
        }
        scrollTo(0, 0);
        syncHolders();
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutHost manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        // A manager that another RecyclerView already owns is taken over without a check; AndroidX
        // throws IllegalArgumentException in that case.
        if (manager != null) {
            manager.recyclerView = this;
        }
        requestLayout();
    }

    // addItemDecoration
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int indexOfHolder(RecyclerViewHolder holder) {
        return holders.indexOf(holder);
    }

    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof ItemLayoutParams && ((ItemLayoutParams) lp).holder != null
                ? ((ItemLayoutParams) lp).holder.getAdapterPosition() : -1;
    }

    // Makes the holder list match the adapter's count, then binds every item again.
    private void syncHolders() {
        // Creates one holder per item, keeps them all attached and rebinds every position on each
        // change; AndroidX RecyclerView attaches only the holders in view and recycles the rest.
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            RecyclerViewHolder holder = holders.remove(holders.size() - 1);
            holder.owner = null;
            removeView(holder.itemView);
        }
        while (holders.size() < count) {
            RecyclerViewHolder holder = adapter.onCreateViewHolder(this);
            holder.owner = this;
            holders.add(holder);
            View view = holder.itemView;
            ItemLayoutParams lp = toItemParams(view.getLayoutParams());
            lp.holder = holder;
            view.setLayoutParams(lp);
            addView(view);
        }
        for (int i = 0; i < holders.size(); i++) {
            adapter.e(holders.get(i), i);
        }
        requestLayout();
    }

    private static ItemLayoutParams toItemParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ItemLayoutParams) {
            return (ItemLayoutParams) lp;
        }
        return lp == null ? new ItemLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new ItemLayoutParams(lp);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ItemLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof ItemLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = layoutManager == null ? 0 : layoutManager.getSpanCount();
        int padH = getPaddingLeft() + getPaddingRight();
        int columnWidth = span == 0 ? 0 : Math.max(0, width - padH) / span;
        int content = 0;
        int widest = 0;
        int count = span == 0 ? 0 : getChildCount();
        for (int row = 0; row < count; row += span) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(row + span, count); i++) {
                View child = getChildAt(i);
                ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
                lp.decorInsets.setEmpty();
                Rect offsets = new Rect();
                for (ItemDecoration decoration : decorations) {
                    offsets.setEmpty();
                    decoration.getItemOffsets(offsets, child, this);
                    lp.decorInsets.left += offsets.left;
                    lp.decorInsets.top += offsets.top;
                    lp.decorInsets.right += offsets.right;
                    lp.decorInsets.bottom += offsets.bottom;
                }
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int usedH = lp.decorInsets.left + lp.decorInsets.right + lp.leftMargin + lp.rightMargin;
                int usedV = lp.decorInsets.top + lp.decorInsets.bottom + lp.topMargin + lp.bottomMargin;
                int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                        ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), usedH, lp.width)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), usedH, lp.width);
                int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), usedV, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + usedV);
                widest = Math.max(widest, child.getMeasuredWidth() + usedH);
            }
            content += rowHeight;
        }
        contentHeight = content + getPaddingTop() + getPaddingBottom();
        int measuredWidth = widthMode == MeasureSpec.UNSPECIFIED ? widest * span + padH : width;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(contentHeight, heightSize) : contentHeight;
        setMeasuredDimension(Math.max(measuredWidth, getSuggestedMinimumWidth()), Math.max(measuredHeight, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) {
            return;
        }
        layoutManager.width = r - l;
        int span = layoutManager.getSpanCount();
        int columnWidth = Math.max(0, r - l - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop();
        int count = getChildCount();
        for (int row = 0; row < count; row += span) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(row + span, count); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i - row) * columnWidth + lp.decorInsets.left + lp.leftMargin;
                int childTop = top + lp.decorInsets.top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.decorInsets.top + lp.decorInsets.bottom
                        + lp.topMargin + lp.bottomMargin);
            }
            top += rowHeight;
        }
        int maxScroll = maxScrollY();
        if (getScrollY() > maxScroll) {
            scrollTo(0, maxScroll);
        }
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, Math.max(0, Math.min(scroller.getCurrY(), maxScrollY())));
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && maxScrollY() > 0) {
                    dragging = true;
                    lastY = ev.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    int target = (int) (getScrollY() + lastY - ev.getY());
                    // Scrolls through the View scroll position; AndroidX RecyclerView leaves that
                    // at 0, because its scrollTo does nothing, and moves its children instead.
                    scrollTo(0, Math.max(0, Math.min(target, maxScrollY())));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScrollY());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
