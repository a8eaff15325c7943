/*
 * One click listener shared by several unrelated screens, where kind decides how first and second
 * are cast and used. Kind 0 closes a dialog and opens this app's system settings page. Kind 1
 * passes a favourite's contact id to the adapter's selection listener. Kind 2 opens
 * TabScreenPhoneCall from the notification service to place a call to a number. Kinds 3 and above
 * close a ChooserDialog and report a choice to an ItemSelectListener. A mismatched kind and object
 * pair fails only on click, with a ClassCastException.
 */
package app.brileto.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.calllog.ui.ContactsListAdapter;
import app.ui.dialog.ChooserDialog;
import com.mitaLio.BrileTo.PhoneCallActivity.CallActivity_ThemeChange;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.NotificationHandlerService;
import model.FavoriteContact;
import selection.ItemSelectListener;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Decides the casts of first and second in onClick. Kinds 0 to 2 use the first constructor,
     * and chooser kinds can use the second.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CallActivity_ThemeChange activity = (CallActivity_ThemeChange) first;
                Dialog dialog = (Dialog) second;
                if (dialog.isShowing()) dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI with this app's name selects its own details page in system
                // settings.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
            break;
            case 1: {
                ContactsListAdapter adapter = (ContactsListAdapter) first;
                FavoriteContact contact = (FavoriteContact) second;
                // Only the contact's id is passed on, and the adapter's listener decides what a
                // pick means.
                adapter.listener.onSelected(contact.contactId);
            }
            break;
            case 2: {
                NotificationHandlerService service = (NotificationHandlerService) first;
                String number = (String) second;
                // checkAddCall and placeCall are both true, and reminderNumber carries the number
                // for TabScreenPhoneCall.
                Intent intent = new Intent(service, TabScreenPhoneCall.class);
                intent.putExtra("checkAddCall", true);
                intent.putExtra("placeCall", true);
                intent.putExtra("reminderNumber", number);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // NEW_TASK is required when a Service starts an activity, since it has no task of
                // its own. CLEAR_TOP closes activities above an existing TabScreenPhoneCall in
                // that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                service.startActivity(intent);
            }
            break;
            case 3: {
                ChooserDialog dialog = (ChooserDialog) second;
                ItemSelectListener task = (ItemSelectListener) first;
                // Kind 3 and the kinds without a case act the same: the chooser closes before the
                // task is told -100.
                dialog.dismiss();
                task.onItemSelected(-100);
            }
            break;
            case 4: {
                ChooserDialog dialog = (ChooserDialog) second;
                ItemSelectListener task = (ItemSelectListener) first;
                // Kind 4 is a row of the chooser: it closes before the task is told the row's
                // index, kept as the row's tag.
                dialog.dismiss();
                // The tag must be an Integer: another type throws ClassCastException, and a null
                // tag throws NullPointerException on unboxing.
                task.onItemSelected((Integer) view.getTag());
            }
            break;
            default: {
                ChooserDialog dialog = (ChooserDialog) second;
                ItemSelectListener task = (ItemSelectListener) first;
                dialog.dismiss();
                task.onItemSelected(-100);
            }
            break;
        }
    }

    /**
     * Kind 4 reports the clicked row's tag, and kinds 3 and up otherwise report -100, to the
     * listener kept in first.
     */
    public MultiClickListener(ChooserDialog dialog, ItemSelectListener listener, int kind) {
        this.kind = kind;
        this.second = dialog;
        this.first = listener;
    }
}
