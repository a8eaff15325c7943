/*
 * Click handler for a blocked-contact row, with two steps chosen by mode. The adapter binds mode 1
 * to the unblock button, which shows a confirm dialog. The dialog's confirm action is a new
 * instance with mode 0. That instance unblocks the number, removes the row from the adapter's
 * list, notifies the removal, and calls adapter.c() once the list is empty.
 */
package app.calllog.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.internal.ads.SharedHelpers;

import app.core.DialogHelper;
import model.BlockedContact;
import app.ads.remote.DialerUtils;

public final class BlockedContactClickListener implements View.OnClickListener {

    public final int mode;
    public final BlockedContactsAdapter adapter;
    public final BlockedContact contact;
    public final BlockedContactViewHolder holder;

    public BlockedContactClickListener(BlockedContactsAdapter adapter, BlockedContact contact, BlockedContactViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.contact = contact;
        this.holder = holder;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The number is unblocked before the row goes, and the row index is holder.b(),
                // read at click time rather than stored at bind.
                DialerUtils.unblockNumber(adapter.activity, contact.number);
                adapter.contacts.remove(holder.b());
                adapter.a_3.d(holder.b());
                if (adapter.contacts.size() == 0) {
                    adapter.c();
                    return;
                }
                return;
            default:
                Activity activity = adapter.activity;
                StringBuilder txt = new StringBuilder("Unblock ");
                BlockedContact contact = this.contact;
                // The mode-0 instance is handed to the dialog as its confirm listener, carrying
                // the same adapter, contact and holder.
                DialogHelper.showConfirmDialog(activity, SharedHelpers.appendAndGet(txt, contact.number, " ?"), "Unblock", null, new BlockedContactClickListener(adapter, contact, holder, 0));
                return;
        }
    }

}
