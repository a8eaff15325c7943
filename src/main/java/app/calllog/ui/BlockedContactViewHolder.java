/*
 * Row holder for the blocked-contacts list. It looks up the name and number text views, the
 * circular photo view and the unblock image button once, when the row view is created, so each
 * bind reuses them.
 */
package app.calllog.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import recycler.RecyclerViewHolder;

public final class BlockedContactViewHolder extends RecyclerViewHolder {
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;
    public final CircularContactView photoView;
    public final AppCompatImageView unblockButton;

    public BlockedContactViewHolder(View view) {
        super(view);
        this.nameView = (MaterialTextView) view.findViewById(2131362530);
        this.numberView = (MaterialTextView) view.findViewById(2131362531);
        this.photoView = (CircularContactView) view.findViewById(2131362529);
        // The adapter gives this button a fresh mode-1 click listener on every bind.
        this.unblockButton = (AppCompatImageView) view.findViewById(2131362533);
    }
}
