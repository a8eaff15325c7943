/*
 * Two callbacks act on one activity. Tab changes toggle which frame is visible. Each load result
 * is pushed into both lists through fill, which returns the adapter to store back on the activity,
 * so the next load refreshes the list instead of rebuilding it.
 */
package app.brileto.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.calllog.ui.CallLogAdapter;
import app.core.DialogHelper;

import com.mitaLio.BrileTo.PhoneCallActivity.LogCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import java.util.ArrayList;

import logs.LogsLoadedListener;
import tabs.TabSelectionListener;

/**
 * Call-log screen listener: the segmented control switches between the all-calls frame (0) and
 * the missed-calls frame (1), and each call-log load fills the two lists (built the first time,
 * refreshed afterwards).
 */
public final class CallLogListener implements TabSelectionListener, LogsLoadedListener {
    public final LogCallPhoneCall activity;

    public CallLogListener(LogCallPhoneCall activity) {
        this.activity = activity;
    }

    @Override
    public void showTab(int position) {
        // Any position other than 0 shows the second frame, and the two frames are always set
        // opposite to each other.
        activity.callsFrame.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.contactsFrame.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onContactsLoaded(ArrayList allCalls, ArrayList missedCalls) {
        activity.callsAdapter = fill(activity.callsAdapter, activity.callsRecyclerView, activity.callsContainer, allCalls);
        activity.contactsAdapter = fill(activity.contactsAdapter, activity.contactsRecyclerView, activity.contactsContainer, missedCalls);
    }

    /**
     * The first call wires up the empty view, a layout manager and a new adapter. Later calls
     * replace the adapter's items and redraw the whole list.
     */
    private CallLogAdapter fill(CallLogAdapter adapter, AutoRecyviewPhoneCall list, View emptyView, ArrayList entries) {
        if (adapter == null) {
            list.setEmptyView(emptyView);
            list.setLayoutManager(new LinearLayoutManager(1));
            DialogHelper.setupList(list);
            adapter = new CallLogAdapter(activity, entries, false);
            list.setAdapter(adapter);
        } else {
            // Copying keeps the adapter's list separate from the one the loader passed in.
            adapter.items = new ArrayList(entries);
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }
}
