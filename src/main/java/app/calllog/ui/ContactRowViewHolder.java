/*
 * Plain holder of a contact row's views, filled once in ContactsListAdapter.getView and stored as
 * the row's tag.
 */
package app.calllog.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

public final class ContactRowViewHolder {
    public CircularContactView photoView;
    public TextView sectionHeader;
    public LinearLayout rowLayout;
    public TextView nameView;
    public View divider;
}
