/*
 * Dispatches taps from the in-call and ringing-call controls by an integer action code fixed at
 * construction. Depending on the code, it acts on the Telecom calls that CallUtils reports, on the
 * controller's bound call and CallService, or on the host activity. All listeners built for one
 * InCallController share it, reading and writing its pendingRequest flag, its contact data ids and
 * its dial pad panel, so state left by one action is seen by the next. Actions 7 and 5 work as a
 * pair: 7 opens the child-call dialog and sets pendingRequest, and the listener it hands that
 * dialog carries action 5, which clears the flag.
 */
package app.call.controls;

import app.call.chooser.PackageChooserClickListener;

import app.calls.ContactsPresenter;

import app.call.utils.CallUtils;

import app.core.DialogHelper;

import app.ads.remote.DialerUtils;

import app.dialer.DialPadController;

import util.AppUtils;

import app.ui.dialog.ChooserDialog;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;
import com.ncorti.slidetoact.SlideToActView;

import java.util.List;

/**
 * Handles every in-call button; the action code chosen in InCallController (or, for the ringing
 * call's controls, in PrenetPhoneCall) decides what a click does. A completed slide of the answer
 * slider counts as a click.
 */
public final class ButtonClickListener implements View.OnClickListener, SlideToActView.OnSlideCompleteListener {
    // Selects which in-call button this listener serves (see InCallController)
    public final int action;
    public final InCallController controller;

    /**
     * Keeps the shared controller and the action code; both are final, so each listener serves
     * exactly one button for its whole life.
     */
    public ButtonClickListener(InCallController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onSlideComplete(SlideToActView view) {
        // Passes the slider itself on as the clicked view, so a slider built with action 12
        // answers exactly as the answer button does.
        onClick(view);
    }

    @Override
    public final void onClick(View view) {

        // Codes 0 to 14 other than 11 have their own case; 11, which the add-call button uses, and
        // any other unlisted code reach the default branch.
        switch (action) {
            case 0:
            {
                // Opens the same tab screen as the default branch, but flagged checkContacts
                // instead of checkAddCall.
                Intent intent = new Intent(this.controller.activity, TabScreenPhoneCall.class);
                intent.putExtra("checkContacts", true);
                this.controller.activity.startActivity(intent);
            }
            break;
            case 1:
            {
                // Merge tries conferencing the foreground call with the first call Telecom lists
                // as conferenceable. Only when that list is empty does it fall back to
                // mergeConference, and only if the call reports CAPABILITY_MERGE_CONFERENCE.
                // Without a foreground call nothing happens.
                List<android.telecom.Call> calls = CallUtils.getCalls(this.controller.activity.getApplicationContext());
                Call call = CallUtils.getForegroundCall(calls);
                if (call != null) {
                    List<Call> conferenceableCalls = call.getConferenceableCalls();
                    if (!conferenceableCalls.isEmpty()) {
                        call.conference(conferenceableCalls.get(0));
                    } else if (call.getDetails().can(Call.Details.CAPABILITY_MERGE_CONFERENCE)) call.mergeConference();
                }
            }
            break;

            case 2: {
                PrenetPhoneCall activity = this.controller.activity;

                List<Call> list = CallUtils.getCalls(activity.getApplicationContext());
                Call backgroundCall = CallUtils.getBackgroundCall(list);

                // If the primary call is itself holding, it is the one unheld. Otherwise, or when
                // there is no primary call, the background call is unheld if there is one. For
                // example, with an active primary call and a second call on hold, the held one is
                // unheld.
                Call first = CallUtils.getPrimaryCall(activity.getApplicationContext());

                if (first == null) {
                    if (backgroundCall != null) backgroundCall.unhold();
                } else {
                    if (first.getState() == Call.STATE_HOLDING) {
                        first.unhold();
                    } else {
                        if (backgroundCall != null) backgroundCall.unhold();
                    }
                }
            }
            break;
            case 3:
            {
                // The same counter drives both package loops below.
                int i;
                PrenetPhoneCall activity = this.controller.activity;
                Call currentCall = this.controller.call;
                // Action 3 (video call): skipped for conference calls (PROPERTY_CONFERENCE),
                // whose handle is not a single number.
                if (currentCall != null && !currentCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                    // The handle's scheme-specific part is the number of a tel: URI. When no
                    // contact matches it, the click does nothing.
                    String contactName = DialerUtils.findContactName(activity, this.controller.call.getDetails().getHandle().getSchemeSpecificPart());
                    if (contactName != null) {
                        // Both ids are stored on the shared controller, which the presenter
                        // created next also receives, so they are in place before the chooser
                        // opens.
                        this.controller.whatsAppId = DialerUtils.findContactDataId(activity, contactName, "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
                        this.controller.whatsAppBusinessId = DialerUtils.findContactDataId(activity, contactName, "vnd.android.cursor.item/vnd.com.whatsapp.w4b.video.call");
                        ContactsPresenter contactsPresenter = new ContactsPresenter(22, this.controller);
                        String[] packageNames = AppUtils.videoCallPackages;
                        int installedCount = 0;
                        // Counts how many of the first three entries of videoCallPackages are
                        // installed. For a missing package, getApplicationInfo throws
                        // NameNotFoundException, and that package is simply not counted.
                        for (i = 0; i < 3; i++) {
                            try {
                                activity.getPackageManager().getApplicationInfo(packageNames[i], 0);
                                installedCount++;

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();

                            }
                        }
                        // With none of the three installed, only the error toast appears and no
                        // dialog is built.
                        if (installedCount == 0) {
                            Toast.makeText(activity, activity.getString(R.string.video_call_error), Toast.LENGTH_SHORT).show();
                        } else {
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_sim_chooser, null, false);
                            ChooserDialog dialog = new ChooserDialog(activity, R.style.FullScreenDialog);
                            dialog.setContentView(dialogView);
                            // dialog.findViewById searches the dialog's own content, so this finds
                            // the row inside dialog_sim_chooser, not the in-call button that has
                            // the same id.
                            LinearLayout tileRow = (LinearLayout) dialog.findViewById(R.id.video_call_button);
                            if (tileRow != null) {
                                tileRow.removeAllViews();
                                for (i = 0; i < 3; i++) {
                                    PackageInfo packageInfo = null;
                                    try {
                                        String packageName = packageNames[i];
                                        // Repeats the installed check, so a missing package throws
                                        // here before any tile is added and gets no tile.
                                        activity.getPackageManager().getApplicationInfo(packageName, 0);

                                        packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
                                        int screenWidth = CallingApplication.instance.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                                        View tileView = activity.getLayoutInflater().inflate(R.layout.chooser_sim_layout, null);
                                        // Tiles split the screen width evenly, e.g. 1080 px with
                                        // two apps installed gives 540 px each.
                                        tileRow.addView(tileView, new ViewGroup.LayoutParams(screenWidth / installedCount, ViewGroup.LayoutParams.WRAP_CONTENT));

                                        ImageView imageView = (ImageView) tileView.findViewById(R.id.slot_icon);
                                        TextView textView = (TextView) tileView.findViewById(R.id.slot_name);
                                        try {
                                            // Icon and label failures are caught on their own, so
                                            // the tile is still added and its icon still gets the
                                            // click listener.
                                            imageView.setImageDrawable(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
                                            textView.setText(packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Only the icon, not the whole tile, takes the tap. It
                                        // passes the package, the dialog and the presenter on.
                                        imageView.setOnClickListener(new PackageChooserClickListener(contactsPresenter, packageName, dialog, 1));
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();

                                    }
                                }
                                // The dialog is shown only when the tile row was found.
                                dialog.show();
                            }
                        }
                    }
                }
            }
            break;

            case 4: {
                // Hold toggles the controller's bound call, not the foreground call, so it acts on
                // whichever call bindCall last set.
                Call call = this.controller.call;
                if (call != null) {
                    if (call.getState() == Call.STATE_HOLDING) {
                        this.controller.call.unhold();
                    } else {
                        this.controller.call.hold();
                    }
                }

            }
            break;

            case 5:
                // Clearing the flag lets action 7 open the child-call dialog again.
                this.controller.pendingRequest = false;
                break;

            case 6: {
                CallUtils.endCall(controller.activity);
            }
            break;
            case 7: {
                InCallController controller = this.controller;
                final PrenetPhoneCall activity = controller.activity;
                // While a child-call dialog is pending, further taps are ignored. A failure in the
                // lookup or in the dialog is caught before the flag is set, so it stays false and
                // a later tap can try again.
                if (!controller.pendingRequest) {
                    try {
                        android.telecom.Call primaryCall = CallUtils.getPrimaryCall(activity.getApplicationContext());
                        if (primaryCall != null) {
                            DialogHelper.showChildCalls(activity, primaryCall.getChildren(), new ButtonClickListener(controller, 5));
                            // Set only once the dialog shows, as its dismissal (action 5) resets it.
                            controller.pendingRequest = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 8: {
                if (this.controller.callService != null) {
                    // Toggles the current muted state as CallService reports it, then reads the
                    // audio state again to draw the icon, rather than using the requested value.
                    this.controller.callService.setMuted(!this.controller.callService.getCallAudioState().isMuted());
                    InCallController controller = this.controller;
                    InCallController.setIconActive(controller.muteIcon, !controller.callService.getCallAudioState().isMuted());
                }
            }
            break;
            case 9: {
                InCallController controller = this.controller;
                // Action 9 (keypad): dialPadShown marks the keypad as already shown, so repeated
                // clicks do nothing.
                if (!controller.panel.dialPadShown) {
                    List<Call> calls = CallUtils.getCalls(controller.activity.getApplicationContext());
                    Call foregroundCall = CallUtils.getForegroundCall(calls);
                    // Without a foreground call the keypad stays hidden and dialPadShown stays
                    // false.
                    if (foregroundCall != null) {
                        DialPadController panel = controller.panel;
                        // Points the keypad at the foreground call, then shows the keypad view
                        // while hiding the call panel, number and dial pad panel. It slides the
                        // keypad in over 200 ms and clears any earlier typed digits.
                        panel.call = foregroundCall;
                        panel.dialPadView.setVisibility(View.VISIBLE);
                        panel.callPanel.setVisibility(View.INVISIBLE);
                        panel.numberView.setVisibility(View.INVISIBLE);
                        panel.dialPadPanel.setVisibility(View.INVISIBLE);
                        YoYo.with(Techniques.SlideInUp).duration(200).playOn(panel.dialPadView);
                        panel.displayView.setText("");
                        panel.dialPadShown = true;
                    }
                }
            }
            break;
            case 10: {

                InCallController controller = this.controller;
                PrenetPhoneCall activity = controller.activity;

                if (controller.callService != null) {
                    CallAudioState callAudioState = controller.callService.getCallAudioState();
                    // Action 10 (audio route): when Bluetooth is available, a route chooser dialog
                    // is shown instead of cycling.
                    if ((callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0) {
                        // The Bluetooth device list and the active device are read only on API 28
                        // (P) and later; below it, null is passed for both.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            DialogHelper.showAudioRoutes(activity, callAudioState.getSupportedBluetoothDevices(), (callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, controller.callService, callAudioState.getRoute(), callAudioState.getActiveBluetoothDevice());
                        } else {
                            DialogHelper.showAudioRoutes(activity, null, (callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, controller.callService, callAudioState.getRoute(), null);
                        }
                    } else if (callAudioState.getRoute() != CallAudioState.ROUTE_SPEAKER) {
                        // Without Bluetooth the button cycles routes: any route but speaker, for
                        // example the earpiece, switches to speaker.
                        controller.callService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                    } else if ((callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
                        // From speaker: to the wired headset when supported, otherwise to the
                        // earpiece.
                        controller.callService.setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET);
                    } else {
                        controller.callService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
                    }
                }
            }
            break;
            case 12:
                // Action 12 (answer, button or slider): answers the call if it still rings.
                this.controller.activity.answer();
                break;
            case 13:
                // Action 13 (remind me): the reminder chooser, which declines the ringing call.
                this.controller.activity.choose(28);
                break;
            case 14:
                // Action 14 (message): the text-reply chooser, which declines the ringing call.
                this.controller.activity.choose(27);
                break;
            default:
                // Reached by the add-call code 11 and by any unlisted code.
                Intent intent = new Intent(this.controller.activity, TabScreenPhoneCall.class);
                intent.putExtra("checkAddCall", true);
                this.controller.activity.startActivity(intent);
                break;
        }
    }
}
