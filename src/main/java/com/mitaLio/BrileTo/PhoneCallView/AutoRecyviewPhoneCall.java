/*
 * Switches between the list and a separate empty view based on the adapter's item count. One
 * observer is moved from the old adapter to the new one whenever the adapter is set, and its
 * callbacks re-run the same visibility check. That check also runs when the empty view is set, so
 * either call order works.
 */
package com.mitaLio.BrileTo.PhoneCallView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerAdapter;

/**
 * RecyclerView with an empty view: while the adapter has no items the list is hidden and the empty
 * view shown, and the other way round.
 */
public class AutoRecyviewPhoneCall extends RecyclerView {
    private View emptyView;
    /**
     * A single observer instance is kept so it can be unregistered from the exact adapter it was
     * added to.
     */
    private final AdapterDataObserver emptyObserver = new EmptyViewObserver(this);

    public AutoRecyviewPhoneCall(Context context) {
        super(context);
    }

    public AutoRecyviewPhoneCall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(RecyclerAdapter adapter) {
        RecyclerAdapter old = getAdapter();
        // Unregistering first stops the replaced adapter's changes from toggling this list.
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerAdapter adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        // Without an empty view, the list's own visibility is never changed.
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            // A null adapter counts as empty, so the empty view shows and the list is hidden.
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** Observer of the adapter: any change of its items updates the list's empty view. */
    private static final class EmptyViewObserver extends AdapterDataObserver {
        private final AutoRecyviewPhoneCall list;

        EmptyViewObserver(AutoRecyviewPhoneCall list) {
            this.list = list;
        }

        /**
         * onChanged, range changes and range removals re-check the item count; other adapter
         * callbacks keep the observer's inherited behaviour.
         */
        @Override
        public void onChanged() {
            list.updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            list.updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            list.updateEmptyView();
        }
    }
}
