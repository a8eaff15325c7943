/*
 * Binds grouped call-log entries to swipeable list rows. The constructor copies the given list
 * into items. Each bind reads the entry at the row's position and shows its name or formatted
 * number, its type icon and the formatted date of its first record. It then attaches
 * RecentCallClickListener instances, which look up the holder's current adapter position only when
 * clicked. Because items is a public mutable list, RecentCallClickListener removes deleted entries
 * from it directly, and getItemCount follows those removals.
 */
package app.calllog.ui;

import android.app.Activity;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import adapters.SwipeRecyclerAdapter;
import app.ads.remote.DialerUtils;
import app.brileto.listeners.ActionClickListener;

import java.util.ArrayList;
import java.util.Locale;

import recycler.RecyclerViewHolder;

public final class CallLogAdapter extends SwipeRecyclerAdapter {
    public final Activity activity;
    public ArrayList items;
    public final LayoutInflater inflater;
    public final boolean showFooter;

    public CallLogAdapter(Activity activity, ArrayList list, boolean showFooter) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // This is a shallow copy, so later changes to the caller's list do not reach the adapter,
        // and deletions made here do not reach the caller.
        this.items = new ArrayList(list);
        this.showFooter = showFooter;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder vh, final int pos) {
        final CallLogViewHolder holder = (CallLogViewHolder) vh;
        final ImageView avatar = holder.avatar;
        final SwipeLayout swipeLayout = holder.swipeLayout;
        final View moreBtn = holder.moreButton;
        final TextView numberText = holder.numberText;
        final ContactSwipeListener swipeListener = new ContactSwipeListener(1);
        // A recycled row's listener from its earlier bind (kept as the tag) is replaced.
        swipeLayout.x.remove(swipeLayout.getTag());
        // Without the removal above, each rebind of a recycled row would add one more listener to
        // the same layout.
        swipeLayout.setTag(swipeListener);
        swipeLayout.x.add(swipeListener);
        // The "more" button is only shown on the last row when enabled
        if (showFooter) {
            // With five items only position 4 shows the button. Every other row explicitly hides
            // it so that a recycled former last row does not keep it visible.
            if (pos == getItemCount() - 1) {
                moreBtn.setVisibility(View.VISIBLE);
            } else {
                moreBtn.setVisibility(View.GONE);
            }
        } else {
            moreBtn.setVisibility(View.GONE);
        }
        moreBtn.setOnClickListener(new ActionClickListener(6, this));
        final model.CallLogEntry entry = (model.CallLogEntry) this.items.get(pos);
        String name = entry.name;
        // A null or empty name becomes "Unknown". That case and a stored name that is literally
        // "Unknown" both end up showing the phone number instead.
        if (name == null || name.equals("")) {
            name = "Unknown";
        }
        if (name.equals("Unknown")) {
            StringBuilder nameBuilder = new StringBuilder("");
            String phoneNumber = entry.number;
            // The number is formatted for the device's default country; if formatting yields null,
            // the raw number is shown unchanged.
            String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
            if (formatted == null) {
                formatted = phoneNumber;
            }
            nameBuilder.append(formatted);
            name = nameBuilder.toString();
        }
        avatar.setImageResource(entry.typeIcon);
        ArrayList records = entry.records;
        // Only the first record is read, so each entry must hold at least one record. INVISIBLE
        // rather than GONE keeps the avatar's space in the row.
        if (((model.CallLogRecord) records.get(0)).type == 2) {
            avatar.setVisibility(View.VISIBLE);
        } else {
            avatar.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(name);
        if (!TextUtils.isEmpty("")) {
            numberText.setText(entry.number);
        } else {
            numberText.setText(entry.number);
        }
        holder.typeLabel.setText(DialerUtils.formatCallTime(((model.CallLogRecord) records.get(0)).date));
        // The three click targets share one listener class, and its last argument picks the
        // action: 0 dials, 1 deletes the entry, 2 opens the detail screen.
        holder.copyArea.setOnClickListener(new RecentCallClickListener(this, holder, 0));
        holder.container.setOnClickListener(new RecentCallClickListener(this, holder, 1));
        itemManager.a(holder.itemView, pos);
        holder.detailButton.setOnClickListener(new RecentCallClickListener(this, holder ,2));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CallLogViewHolder(this.inflater.inflate(2131558502, parent, false));
    }

    @Override
    public final int getItemCount() {
        // This count shrinks as soon as RecentCallClickListener removes an entry from items.
        return this.items.size();
    }
}
