/*
 * Dispatches a view click to one of sixteen branches, chosen by the index given at construction,
 * and casts the shared target to the type that branch expects. Most branches forward the click to
 * a screen method, dismiss or close a dialog-like object, or start another activity. Others route
 * dialog button messages, set a track picker's checked states, collapse a toolbar's expanded item
 * or turn a swipe-row click into an item click. The index and target must be created as a matching
 * pair, or the cast in onClick throws ClassCastException.
 */
package app.brileto.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;

import action.ActionCloser;

import app.calllog.ui.CallLogAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.LogCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import dialog.AppDialog;
import dialog.DialogController;
import flow.FlowController;
import tabs.ContactsState;
import menu.MenuEntry;
import swipe.SwipeStatus;
import widget.ExpandedItemHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 14 falls to the default branch, which
     * casts the target to FlowController.
     */
    public final int index;
    /**
     * Receiver for the chosen branch; its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuEntry menuEntry;
        Message message;
        switch (index) {
            case 0:
                BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) target;
                blockCallPhoneCall.malamalladd_text_dailog_open(view);
                return;
            case 1:
                Dialog dialog = (Dialog) target;
                // Dismisses only while showing, so a click on a dialog that is already hidden does
                // nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                // The flag is set before the permission check, so it stays TRUE even when
                // requestMediaPermissions returns false and no picker is started.
                CallActivity_ThemeChange.isPickerRequested = Boolean.TRUE;
                CallActivity_ThemeChange callActivity_ThemeChange = (CallActivity_ThemeChange) target;
                if (CallActivity_ThemeChange.requestMediaPermissions(callActivity_ThemeChange)) {
                    // A value of 0 picks an image under PHOTO_REQUEST, and any other value picks
                    // an mp4 video under VIDEO_REQUEST, so the result handler can tell the two
                    // apart by request code.
                    if (callActivity_ThemeChange.photoOrVideoIntent == 0) {
                        Intent intent = new Intent("android.intent.action.PICK");
                        intent.setType("image/*");
                        callActivity_ThemeChange.startActivityForResult(intent, callActivity_ThemeChange.PHOTO_REQUEST);
                        return;
                    } else {
                        Intent intent = new Intent("android.intent.action.PICK");
                        intent.setType("video/mp4");
                        callActivity_ThemeChange.startActivityForResult(intent, callActivity_ThemeChange.VIDEO_REQUEST);
                        return;
                    }
                }
                return;
            case 3:
                ((DefultPhoneCall) target).requestDefaultDialer(view);
                return;
            case 4:
                ((FavoritePhoneCall) target).malamalltv_clear_click(view);
                return;
            case 5:
                ((LogCallPhoneCall) target).malamallback_layout_click(view);
                return;
            case 6:
                CallLogAdapter callLogAdapter = (CallLogAdapter) target;
                // The call-log screen is started from the adapter's activity, not from the clicked
                // view.
                callLogAdapter.activity.startActivity(new Intent(callLogAdapter.activity, LogCallPhoneCall.class));
                return;
            case 7:
                ((AppDialog) target).dismiss();
                return;
            case 8:
                ContactsState tabHolder = (ContactsState) target;
                // The holder's activity must be a TabScreenPhoneCall; the isFav extra goes to
                // FavoritePhoneCall, and the open animations are applied right after
                // startActivity.
                TabScreenPhoneCall tabScreenPhoneCall = (TabScreenPhoneCall) tabHolder.activity;
                Intent intent = new Intent(tabScreenPhoneCall, FavoritePhoneCall.class);
                intent.putExtra("isFav", true);
                tabScreenPhoneCall.startActivity(intent);
                tabScreenPhoneCall.overridePendingTransition(com.mitaLio.BrileTo.R.anim.open_enter, com.mitaLio.BrileTo.R.anim.open_exit);
                return;
            case 9:
                com.google.android.material.datepicker.k_2 datePicker = (com.google.android.material.datepicker.k_2) target;
                int mode = datePicker.o0;
                // Swaps between two values of o0: 2 leads to E(1), 1 leads to E(2), and any other
                // value makes no call.
                if (mode == 2) {
                    datePicker.E(1);
                    return;
                } else if (mode == 1) {
                    datePicker.E(2);
                    return;
                } else {
                    return;
                }
            case 10:
                DialogController controller = (DialogController) target;
                // Takes the stored Message of whichever of the three buttons was clicked, if it
                // has one; Message.obtain copies it, so the stored one can be sent again on a
                // later click. A click on a button without a message, or on any other view, sends
                // nothing here.
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view != controller.neutralButton || controller.neutralMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, a message with what 1, carrying the dialog
                // interface, is then sent to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 11:
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                CheckedTextView defaultView = trackSelectionView.r;
                SparseArray overrides = trackSelectionView.s;
                CheckedTextView disableView = trackSelectionView.q;
                if (view == disableView) {
                    trackSelectionView.v = true;
                    overrides.clear();
                } else if (view == defaultView) {
                    trackSelectionView.v = false;
                    overrides.clear();
                } else {
                    trackSelectionView.v = false;
                    view.getTag().getClass();
                    throw new ClassCastException();
                }
                // After a click on disableView it ends up checked and defaultView unchecked; after
                // a click on defaultView the reverse holds, because overrides was just cleared and
                // its size is 0.
                boolean checked = false;
                disableView.setChecked(trackSelectionView.v);
                if (!trackSelectionView.v && overrides.size() == 0) {
                    checked = true;
                }
                defaultView.setChecked(checked);
                return;
            case 12:
                ((ActionCloser) target).close();
                return;
            case 13:
                // A null e0, or a null expandedItem, skips the collapse, so the click does
                // nothing.
                ExpandedItemHolder expandedHolder = ((Toolbar) target).e0;
                if (expandedHolder == null) {
                    menuEntry = null;
                } else {
                    menuEntry = expandedHolder.expandedItem;
                }
                if (menuEntry != null) {
                    menuEntry.collapseActionView();
                    return;
                }
                return;
            case 14:
                SwipeLayout swipeLayout = (SwipeLayout) target;
                // A click on a closed swipe row is forwarded to the enclosing AdapterView
                if (swipeLayout.getOpenStatus() == SwipeStatus.Close) {
                    ViewParent parent = swipeLayout.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) parent;
                        // getPositionForView gives INVALID_POSITION when the row is not mapped to
                        // an item, and then no item click is made.
                        int position = adapterView.getPositionForView(swipeLayout);
                        if (position != AdapterView.INVALID_POSITION) {
                            // getChildAt takes an index among the visible children, so the
                            // position is shifted by the first visible one: position 12 with first
                            // visible 10 gives child 2.
                            View child = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
                            long itemId = adapterView.getAdapter().getItemId(position);
                            adapterView.performItemClick(child, position, itemId);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by every index not matched above: state is set to 2 and only then is the
                // activity finished.
                FlowController flowController = (FlowController) target;
                flowController.state = 2;
                flowController.activity.finish();
                return;
        }
    }
}
