/*
 * Carries out a tap on a call-log row, using the action code that CallLogAdapter passes: dial the
 * entry's number, delete the entry with its call-log records, or open a detail screen. Each branch
 * reads the holder's adapter position at click time. It does nothing when that position is -1, so
 * a tap on a row that is no longer bound to a position is ignored.
 */
package app.calllog.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;

import app.ads.remote.DialerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class RecentCallClickListener implements View.OnClickListener {
    // 0: content area, 1: delete entry, anything else: open details
    public final int action;
    public final CallLogAdapter adapter;
    public final CallLogViewHolder holder;

    public RecentCallClickListener(CallLogAdapter adapter, CallLogViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int dialPosition = this.holder.getAdapterPosition();
                if (dialPosition != -1) {
                    // The number is trimmed before dialling, so surrounding spaces are not passed
                    // on.
                    DialerUtils.dialNumber(adapter.activity, ((model.CallLogEntry) adapter.items.get(dialPosition)).number.trim());
                }
                break;
            case 1:
                int deletePosition = this.holder.getAdapterPosition();
                if (deletePosition != -1) {
                    SwipeLayout swipeLayout = holder.swipeLayout;
                    ((HashSet) adapter.itemManager.d).remove(swipeLayout);
                    // Delete every call log row grouped under this entry
                    ArrayList records = ((model.CallLogEntry) adapter.items.get(deletePosition)).records;
                    for (int i = 0; i < records.size(); i++) {
                        String recordId = ((model.CallLogRecord) records.get(i)).id;
                        // There is one provider delete per record, matched by _id, so an entry
                        // grouping three calls issues three deletes.
                        adapter.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id = ? ", new String[]{String.valueOf(recordId)});
                    }
                    // The entry leaves items after the provider deletes and before
                    // notifyItemRemoved, so the count reported during the removal is already one
                    // lower.
                    adapter.items.remove(deletePosition);
                    adapter.observable.notifyItemRemoved(deletePosition);
                    adapter.itemManager.b();
                    // Once the last entry is gone, a full refresh follows the single-item removal.
                    if (adapter.items.size() <= 0) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                Activity activity = adapter.activity;
                int detailPosition = this.holder.getAdapterPosition();
                if (detailPosition != -1) {
                    try {
                        Intent intent = new Intent(activity, DetailPhoneCall.class);
                        // The entry itself is passed as a Serializable extra, so CallLogEntry must
                        // implement Serializable or this cast throws.
                        intent.putExtra("contact", (Serializable) adapter.items.get(detailPosition));
                        intent.putExtra("phone_number", ((model.CallLogEntry) adapter.items.get(detailPosition)).number);
                        intent.putExtra("show_logs", true);
                        intent.putExtra("title", "Recents");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(com.mitaLio.BrileTo.R.anim.open_enter, com.mitaLio.BrileTo.R.anim.open_exit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
