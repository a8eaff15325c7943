/*
 * Holds the call screen's in-call button views and keeps their visibility and enabled state in
 * step with the bound call. The constructor finds each view by id, creates the dial pad controller
 * and gives every button a ButtonClickListener carrying its action code. bindCall then records the
 * call and the application's CallService, which actions 3, 4, 8 and 10 depend on, since they do
 * nothing while these are null. It also picks the single-call or two-call button layout from the
 * states of all current calls. Its public fields are shared state that the listeners read and
 * write directly.
 */
package app.call.controls;

import app.call.utils.CallUtils;

import app.dialer.DialPadController;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import java.util.List;

public final class InCallController {
    public final RelativeLayout container;
    public final ImageView expandIcon;
    public Call call;
    public CallService callService;
    public final ImageView audioRouteIcon;
    public final ImageView muteIcon;
    public final PrenetPhoneCall activity;
    public final DialPadController panel;

    /**
     * Filled by the video-call action from contact data lookups by MIME type; null until that
     * action runs.
     */
    public Long whatsAppId;
    public Long whatsAppBusinessId;
    /**
     * True while the child-call dialog opened by action 7 is pending; action 5 clears it.
     */
    public boolean pendingRequest = false;

    public final LinearLayout muteButton;
    public final LinearLayout infoButton;
    public final LinearLayout audioRouteButton;

    public final LinearLayout addCallButton;
    public final LinearLayout mergeButton;
    public final LinearLayout unholdButton;
    public final LinearLayout videoCallButton;
    public final LinearLayout holdButton;
    public final LinearLayout contactsButton;
    public final LinearLayout endCallButton;

    /**
     * The activity's content must already contain every id looked up here, or the
     * setOnClickListener calls below throw NullPointerException.
     */
    public InCallController(PrenetPhoneCall activity, TextView displayView, ImageView expandButton) {
        this.activity = activity;

        container = (RelativeLayout) activity.findViewById(R.id.incall_container);
        muteButton = (LinearLayout) activity.findViewById(R.id.mute_button);
        infoButton = (LinearLayout) activity.findViewById(R.id.info_button);
        audioRouteButton = (LinearLayout) activity.findViewById(R.id.audio_route_button);

        addCallButton = (LinearLayout) activity.findViewById(R.id.add_call_button);
        mergeButton = (LinearLayout) activity.findViewById(R.id.merge_button);
        unholdButton = (LinearLayout) activity.findViewById(R.id.unhold_button);
        videoCallButton = (LinearLayout) activity.findViewById(R.id.video_call_button);
        holdButton = (LinearLayout) activity.findViewById(R.id.hold_button);
        contactsButton = (LinearLayout) activity.findViewById(R.id.contact_button);
        endCallButton = (LinearLayout) activity.findViewById(R.id.end_call_button);

        muteIcon = (ImageView) activity.findViewById(R.id.mute_icon);
        audioRouteIcon = (ImageView) activity.findViewById(R.id.audio_route_icon);
        expandIcon = (ImageView) activity.findViewById(R.id.expand_icon);

        panel = new DialPadController(activity, displayView);

        // The answer, remind and message codes 12 to 14 are not given to any button here.
        endCallButton.setOnClickListener(new ButtonClickListener(this, 6));
        expandButton.setOnClickListener(new ButtonClickListener(this, 7));
        muteButton.setOnClickListener(new ButtonClickListener(this, 8));
        infoButton.setOnClickListener(new ButtonClickListener(this, 9));
        audioRouteButton.setOnClickListener(new ButtonClickListener(this, 10));
        addCallButton.setOnClickListener(new ButtonClickListener(this, 11));
        contactsButton.setOnClickListener(new ButtonClickListener(this, 0));
        mergeButton.setOnClickListener(new ButtonClickListener(this, 1));
        unholdButton.setOnClickListener(new ButtonClickListener(this, 2));
        videoCallButton.setOnClickListener(new ButtonClickListener(this, 3));
        holdButton.setOnClickListener(new ButtonClickListener(this, 4));
    }

    /**
     * A disabled button is dimmed to half opacity and stops taking clicks; an enabled one is
     * restored to full opacity.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        if (enabled) {
            button.setAlpha(1F);
        } else {
            button.setAlpha(0.5F);
        }

        button.setEnabled(enabled);
    }

    /**
     * An active icon gets the active background and a black tint; an inactive one gets the plain
     * button background and a white tint.
     */
    public static void setIconActive(ImageView imageView, boolean active) {
        if (active) {
            imageView.setBackgroundResource(R.drawable.bg_icon_active);
            imageView.setColorFilter(Color.BLACK);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_incall_button);
            imageView.setColorFilter(Color.WHITE);
        }
    }

    public final void bindCall(Call call, boolean isSingleCall) {
        this.call = call;
        this.callService = ((CallingApplication) this.activity.getApplicationContext()).callService;
        this.container.setVisibility(View.VISIBLE);
        int state = call.getState();
        // Repeats the same application lookup when the first read gave null.
        if (this.callService == null) {
            this.callService = ((CallingApplication) this.activity.getApplicationContext()).callService;
        }

        boolean isHolding = state == Call.STATE_HOLDING;
        // The expand icon shows as active exactly while the bound call is holding.
        setIconActive(this.expandIcon, isHolding);

        // Dialing disables add, video and hold, and active enables them. Other states, such as
        // holding, leave them as they were.
        if (state == Call.STATE_DIALING) {
            setButtonEnabled(this.addCallButton, false);
            setButtonEnabled(this.videoCallButton, false);
            setButtonEnabled(this.holdButton, false);
        } else if (state == Call.STATE_ACTIVE) {
            setButtonEnabled(this.addCallButton, true);
            setButtonEnabled(this.videoCallButton, true);
            setButtonEnabled(this.holdButton, true);
        }
        boolean singleLayoutOnly;
        // Dialing, disconnecting and disconnected calls always get the single-call layout, without
        // looking up the other calls.
        if ((state != Call.STATE_DIALING && state != Call.STATE_DISCONNECTING && state != Call.STATE_DISCONNECTED)) {
            singleLayoutOnly = false;
        } else {
            singleLayoutOnly = true;
        }
        if (singleLayoutOnly) {
            setLayoutMode(1, isSingleCall);
            return;
        }
        List<Call> calls = CallUtils.getCalls(this.activity.getApplicationContext());
        Call foregroundCall = CallUtils.getForegroundCall(calls);
        Call backgroundCall = CallUtils.getBackgroundCall(calls);
        // The two-call layout needs both a foreground and a background call, for example one
        // active and one on hold.
        if (foregroundCall != null && backgroundCall != null) {
            setLayoutMode(2, isSingleCall);
        } else {
            setLayoutMode(1, isSingleCall);
        }
    }

    public final void updateAudioRoute(CallAudioState callAudioState) {
        // On a Bluetooth route the icon switches to the Bluetooth image and is always active. Any
        // other route shows the speaker image, active only on speaker, so earpiece or wired
        // headset shows it inactive.
        if (callAudioState.getRoute() == CallAudioState.ROUTE_BLUETOOTH) {
            this.audioRouteIcon.setImageResource(R.drawable.ic_button_bluetooth);
            setIconActive(this.audioRouteIcon, true);
            return;
        }
        this.audioRouteIcon.setImageResource(R.drawable.ic_volume_button);
        setIconActive(this.audioRouteIcon, callAudioState.getRoute() == CallAudioState.ROUTE_SPEAKER);
    }

    // Mode 1: single-call buttons; any other mode: buttons for two calls (merge, swap)
    public final void setLayoutMode(Integer requestedMode, boolean isSingleCall) {
        // The single-call branch also re-applies the enable rules. A conference call is tested
        // before the state checks, so with isSingleCall true it has video and hold disabled even
        // while active.
        if (requestedMode.intValue() == 1) {
            this.addCallButton.setVisibility(View.VISIBLE);
            this.videoCallButton.setVisibility(View.VISIBLE);

            Call boundCall = this.call;

            if (boundCall != null) {
                if (boundCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && isSingleCall) {
                    setButtonEnabled(this.videoCallButton, false);
                    setButtonEnabled(this.holdButton, false);
                } else if (this.call.getState() == Call.STATE_DIALING) {
                    setButtonEnabled(this.videoCallButton, false);
                    setButtonEnabled(this.holdButton, false);
                } else if (this.call.getState() == Call.STATE_ACTIVE) {
                    setButtonEnabled(this.videoCallButton, true);
                    setButtonEnabled(this.holdButton, true);
                }
            }
            // Single-call mode shows hold and hides merge, unhold and contacts; the two-call
            // branch below swaps the two sets.
            this.holdButton.setVisibility(View.VISIBLE);
            this.mergeButton.setVisibility(View.GONE);
            this.unholdButton.setVisibility(View.GONE);
            this.contactsButton.setVisibility(View.GONE);
            return;
        }
        this.addCallButton.setVisibility(View.GONE);
        this.videoCallButton.setVisibility(View.GONE);
        this.holdButton.setVisibility(View.GONE);
        this.mergeButton.setVisibility(View.VISIBLE);
        this.unholdButton.setVisibility(View.VISIBLE);
        this.contactsButton.setVisibility(View.VISIBLE);
    }

    public final void openContact(Long id, String packageName, String mimeType) {
        PrenetPhoneCall activity = this.activity;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + id), mimeType);
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
