/*
 * One listener class serves every dialog callback of DialogHelper: kind chooses the branch, and
 * first to third carry that branch's untyped arguments, cast where they are used. Which method
 * runs depends on how DialogHelper registers the instance. List rows and dialog buttons call
 * onClick(DialogInterface, int), the confirmation's positive button calls onClick(View), closing
 * the conference list calls onDismiss, and the choice list's nested listener calls onItemSelected.
 * If kind and the stored objects do not match, the click fails with a ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Build;
import android.telecom.Call;
import android.telecom.InCallService;
import android.view.View;

import java.util.List;

import options.OptionSelectedListener;
import selection.ItemSelectListener;

/**
 * The callbacks of DialogHelper's dialogs; kind picks the role and what first to third hold:
 * <ul>
 * <li>0, first an ItemSelectListener: a row of a choice list, whose index goes to the listener.</li>
 * <li>1, first an OptionSelectedListener: as an ItemSelectListener, hands the index to
 * showBlockDialog.</li>
 * <li>2, first a View.OnClickListener, second the dialog: the positive button of a confirmation;
 * closes the dialog, then runs the listener with the button view.</li>
 * <li>3, first the activity, second the conference's calls, third their labels: a row of the
 * conference list; offers to talk to that call privately or to hang it up.</li>
 * <li>4 and 5, first a conference's call: "Private" splits it off, "End call" hangs it up.</li>
 * <li>6, first a View.OnClickListener: runs it (with a null view) when the conference list
 * closes.</li>
 * <li>7, first the InCallService, second the routes, third their Bluetooth devices: a row of the
 * audio-route list; switches the call's audio to it and closes the list.</li>
 * </ul>
 */
public final class DialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
        View.OnClickListener, ItemSelectListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogClickListener(int kind, Object first) {
        this(kind, first, null, null);
    }

    public DialogClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind other than 0, 3, 4 and 5 takes the default branch, which reads first to third
        // as kind 7's service, route constants and devices.
        switch (kind) {
            case 0:
                ((ItemSelectListener) first).onItemSelected(which);
                break;
            case 3:
                // which is the same row index into both lists, since DialogHelper builds the
                // labels in the same order as the calls.
                DialogHelper.showChildCall((Activity) first, (Call) ((List) second).get(which),
                        (String) ((List) third).get(which));
                break;
            case 4:
                ((Call) first).splitFromConference();
                break;
            case 5:
                ((Call) first).disconnect();
                break;
            default:
                InCallService service = (InCallService) first;
                BluetoothDevice device = (BluetoothDevice) ((List) third).get(which);
                // A specific device is requested only on API 28 (P) and later, where
                // requestBluetoothAudio exists; the earpiece, headset, speaker and generic
                // Bluetooth rows carry a null device and switch by route constant instead.
                if (device != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    service.requestBluetoothAudio(device);
                } else {
                    service.setAudioRoute((Integer) ((List) second).get(which));
                }
                // Single-choice lists do not close when a row is picked, so the dialog is
                // dismissed here.
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index) {
        ((OptionSelectedListener) first).showBlockDialog(index);
    }

    @Override
    public void onClick(View view) {
        ((DialogInterface) second).dismiss();
        ((View.OnClickListener) first).onClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((View.OnClickListener) first).onClick(null);
    }
}
