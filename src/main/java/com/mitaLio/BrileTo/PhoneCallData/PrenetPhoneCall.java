/*
 * Runs the in-call screen for whichever call CallUtils reports as primary. onCreate finds the
 * views, applies the stored background and answer-button style, and subscribes to the event bus.
 * handleIntent and onResume then funnel into refreshUi, which picks the primary call, or finishes
 * when none is left. refreshUi switches between the ringing controls and the InCallController
 * panel and shows the caller. A caller's name is looked up on a background thread and delivered
 * back through showCaller, with lookedUpNumber matching the result to the current caller. The
 * observers registered in onCreate must be removed in onDestroy.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mitaLio.BrileTo.PhoneCallModels.StrechPlayerView;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;
import com.ncorti.slidetoact.SlideToActView;

import java.util.List;

import app.brileto.listeners.MultiClickListener;
import app.call.controls.ButtonClickListener;
import app.call.controls.InCallController;
import app.call.utils.CallUtils;
import app.calls.CallTask;
import app.dialer.ConferenceCallUpdater;
import app.dialer.WindowHelper;
import app.ui.dialog.ChooserDialog;
import app.work.DispatchTask;
import base.ObserverHost;
import controls.CallActionController;
import prefs.AppSetIdState;

/**
 * The in-call screen. It shows the call in front (caller name and photo, or the conference
 * header), the answer/decline controls while it rings and the in-call button panel
 * (InCallController) otherwise, over the chosen call-screen background. A ringing call can also be
 * declined with a reminder (CallTask's reminder alarm) or a text reply (CallTask kind 27).
 * CallService starts it and keeps it current through the LiveEventBus keys "update_call_list" and
 * "CallAudioState".
 */
public class PrenetPhoneCall extends ObserverHost {
    /** Call state the screen starts from before its call is bound (Call.STATE_NEW). */
    public static final int INITIAL_STATE = Call.STATE_NEW;

    /** Answer/decline images for the call-button styles 1 to 7 chosen in ButtonPhoneCall. */
    private static final int[] ANSWER_STYLES = {R.drawable.btn_answer_style_1, R.drawable.btn_answer_style_2,
            R.drawable.btn_answer_style_3, R.drawable.btn_answer_style_4, R.drawable.btn_answer_style_5,
            R.drawable.btn_answer_style_6, R.drawable.btn_answer_style_7};
    /**
     * This array is indexed the same way as ANSWER_STYLES, so both arrays must keep seven entries
     * in the same order.
     */
    private static final int[] DECLINE_STYLES = {R.drawable.btn_decline_style_1, R.drawable.btn_decline_style_2,
            R.drawable.btn_decline_style_3, R.drawable.btn_decline_style_4, R.drawable.btn_decline_style_5,
            R.drawable.btn_decline_style_6, R.drawable.btn_decline_style_7};

    /** "Remind Me" delays and their labels; the last row (-100) reminds in one hour. */
    private static final long[] REMIND_DELAYS = {15 * 60_000L, 30 * 60_000L};
    /**
     * The label at position i describes the delay at the same position in REMIND_DELAYS; for
     * example, 15 * 60_000L is 900,000 ms for "In 15 minutes".
     */
    private static final String[] REMIND_LABELS = {"In 15 minutes", "In 30 minutes"};
    /** Text replies; the last row (-100) declines and opens the SMS composer instead. */
    private static final String[] REPLIES = {"Sorry, I can't talk right now.", "I'm on my way.", "Can I call you later?"};

    /** Caller name (or number, or "Conference Call"). */
    public TextView callerNameLabel;
    /** Status of the call, followed by the number when a name is shown. */
    public TextView detailLabel;
    /** Status text of the call in front ("Incoming call", "Calling…", ...). */
    public String statusText = "";
    /** Frame of the caller photo. */
    public View avatarContainer;
    public ImageView contactAvatar;
    /** Still background: the stored call-screen picture (in_call_thumb). */
    public ImageView backgroundView;
    public Drawable backgroundDrawable;
    /** Looping video or picture background (inc_screen_uri). */
    public StrechPlayerView playerView;
    /** The app preferences (call-screen background, call-button style). */
    public AppSetIdState appPrefs;
    /** True while the call in front is a conference: single-caller details are not shown then. */
    public boolean isConference;

    private InCallController controller;
    private Call call;
    private String incomingNumber;

    private View incomingContainer;
    private View ringingChoices;
    private SlideToActView answerSlider;
    private ImageView answerButton;
    private ImageView declineButton;
    private ImageView conferenceButton;

    /** Last caller looked up, so a state change does not query the contacts again. */
    private String lookedUpNumber;
    private String lookedUpName;
    private String lookedUpPhoto;

    /**
     * The observers are kept in fields so that onDestroy can remove exactly the instances that
     * were registered.
     */
    private final Observer<Object> callListObserver = new ConferenceCallUpdater(this, 2);
    private final Observer<Object> audioStateObserver = new ConferenceCallUpdater(this, 3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showOverLockScreen();
        setContentView(R.layout.activity_prenet_phone_call);
        // The preferences object must exist before applyButtonStyle and the background lookup
        // below, since both read from it.
        appPrefs = new AppSetIdState(this, 2);

        backgroundView = findViewById(R.id.call_background);
        playerView = findViewById(R.id.call_background_player);
        avatarContainer = findViewById(R.id.avatar_container);
        contactAvatar = findViewById(R.id.contact_avatar);
        callerNameLabel = findViewById(R.id.caller_name);
        detailLabel = findViewById(R.id.caller_detail);
        conferenceButton = findViewById(R.id.conference_button);
        incomingContainer = findViewById(R.id.incoming_container);
        answerSlider = findViewById(R.id.slide_answer);
        answerButton = findViewById(R.id.answer_button);
        declineButton = findViewById(R.id.decline_button);
        ringingChoices = findViewById(R.id.ringing_choices);

        // The controller has to exist before the listeners below, because each listener wraps it.
        controller = new InCallController(this, callerNameLabel, conferenceButton);

        // The slider and the answer button share kind 12, so whichever style is visible triggers
        // the same action.
        answerSlider.setOnSlideCompleteListener(new ButtonClickListener(controller, 12));
        answerButton.setOnClickListener(new ButtonClickListener(controller, 12));
        declineButton.setOnClickListener(new ButtonClickListener(controller, 6));
        findViewById(R.id.remind_button).setOnClickListener(new ButtonClickListener(controller, 13));
        findViewById(R.id.message_button).setOnClickListener(new ButtonClickListener(controller, 14));
        // This must run after the views are found, because it toggles the answer slider and the
        // answer button.
        applyButtonStyle();

        // The stored picture stays behind the player until a video frame is ready.
        SharedPreferences prefs = (SharedPreferences) appPrefs.preferences;
        String thumb = prefs.getString("in_call_thumb", null);
        // Without a stored picture the drawable stays null, and the background image is cleared.
        if (thumb != null) {
            backgroundDrawable = Drawable.createFromPath(thumb);
        }
        backgroundView.setImageDrawable(backgroundDrawable);
        new ConferenceCallUpdater(this, 1).run();

        // observeForever is not tied to the lifecycle, which is why onDestroy must remove these
        // observers, or the finished activity would keep receiving events.
        LiveEventBus.get("update_call_list").observeForever(callListObserver);
        LiveEventBus.get("CallAudioState").observeForever(audioStateObserver);
        CallService service = ((CallingApplication) getApplicationContext()).callService;
        // The current audio route and mute state are shown at once, instead of waiting for the
        // next CallAudioState event.
        if (service != null && service.getCallAudioState() != null) {
            showAudioState(service.getCallAudioState());
        }
        // The intent is handled last, once the controller and the views it touches exist.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later calls to getIntent return the newest one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls may have changed while the screen was paused, so it is rebound every time it
        // resumes.
        refreshUi();
    }

    @Override
    public void onDestroy() {
        LiveEventBus.get("update_call_list").removeObserver(callListObserver);
        LiveEventBus.get("CallAudioState").removeObserver(audioStateObserver);
        // The player is released after the observers are removed, so no late event can touch it.
        playerView.release();
        super.onDestroy();
    }

    /**
     * Extras: incomingNumber (shown until the call is bound), isNew (a new call: the keypad of the
     * previous one is closed, unless show_relaunch), fromNotification (opened by the user, so the
     * screen is not turned on for it).
     */
    private void handleIntent(Intent intent) {
        incomingNumber = intent.getStringExtra("incomingNumber");
        boolean isNew = intent.getBooleanExtra("isNew", false);
        boolean showRelaunch = intent.getBooleanExtra("show_relaunch", false);
        boolean fromNotification = intent.getBooleanExtra("fromNotification", false);
        // A screen opened from the notification was opened by the user, so the screen is already
        // on.
        if (!fromNotification) {
            turnScreenOn();
        }
        // A new call resets the keypad of the previous call: the call panel comes back and the
        // typed digits are cleared.
        if (isNew && !showRelaunch && controller.panel.dialPadShown) {
            controller.panel.dialPadView.setVisibility(View.GONE);
            controller.panel.callPanel.setVisibility(View.VISIBLE);
            controller.panel.numberView.setVisibility(View.VISIBLE);
            controller.panel.dialPadPanel.setVisibility(View.VISIBLE);
            controller.panel.displayView.setText("");
            controller.panel.dialPadShown = false;
        }
        // The number from the intent is shown only until refreshUi binds a call; after that, the
        // call's own handle is used.
        if (!TextUtils.isEmpty(incomingNumber) && call == null) {
            callerNameLabel.setText(incomingNumber);
        }
        refreshUi();
    }

    /** Binds the screen to the call in front, or closes it when no call is left. */
    public void refreshUi() {
        List<Call> calls = CallUtils.getCalls(this);
        Call primary = CallUtils.getPrimaryCall(this);
        // With no primary call left, the screen closes, and call keeps its previous value.
        if (primary == null) {
            finish();
            return;
        }
        call = primary;
        int state = primary.getState();
        statusText = CallUtils.stateLabel(state);
        boolean ringing = state == Call.STATE_RINGING;
        incomingContainer.setVisibility(ringing ? View.VISIBLE : View.GONE);
        String number = numberOf(primary);
        // The reminder and the text reply need the caller's number.
        ringingChoices.setVisibility(number != null ? View.VISIBLE : View.GONE);
        // While the call rings, the in-call panel is hidden. Otherwise bindCall is told whether
        // this is the only call.
        if (ringing) {
            controller.container.setVisibility(View.GONE);
        } else {
            controller.bindCall(primary, calls.size() == 1);
        }

        boolean conference = primary.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE);
        conferenceButton.setVisibility(conference ? View.VISIBLE : View.GONE);
        isConference = conference;
        // A conference shows its own header through the updater and skips the caller lookup.
        if (conference) {
            new ConferenceCallUpdater(this, 0).run();
            return;
        }
        // A call without a readable handle falls back to the intent's number, then to "", which is
        // shown as Unknown.
        if (number == null) {
            number = incomingNumber != null ? incomingNumber : "";
        }
        if (number.isEmpty()) {
            // A private or unknown caller.
            callerNameLabel.setText("Unknown");
            detailLabel.setText(statusText);
            return;
        }
        // The same number as the last lookup reuses its name and photo without querying contacts
        // again.
        if (number.equals(lookedUpNumber)) {
            new DispatchTask(this, lookedUpName, number, lookedUpPhoto).run();
            return;
        }
        // lookedUpNumber is set before the thread starts, so showCaller can drop a result for an
        // earlier caller. For example, if A's lookup finishes after B has come to the front, A's
        // result is ignored.
        lookedUpNumber = number;
        detailLabel.setText(statusText);
        // The contact query runs off the main thread, and its result comes back through
        // showCaller.
        new Thread(new DispatchTask(this, number, null, null, 12), "caller-lookup").start();
    }

    /** The caller lookup's result (DispatchTask 13), shown while that caller is still in front. */
    public void showCaller(String number, String name, String photo) {
        // A result that arrives after the screen began finishing, or for a caller no longer in
        // front, is dropped.
        if (isFinishing() || !number.equals(lookedUpNumber)) {
            return;
        }
        lookedUpName = name;
        lookedUpPhoto = photo;
        // The post-call screen's name for this caller; null (no contact) removes the last one.
        ((SharedPreferences) appPrefs.preferences).edit().putString("InComingName", name).apply();
        new DispatchTask(this, name, number, photo).run();
    }

    /**
     * Returns null when the call has no handle, because the resulting exception is caught. For a
     * handle such as tel:+123, getSchemeSpecificPart gives "+123".
     */
    private static String numberOf(Call call) {
        try {
            return call.getDetails().getHandle().getSchemeSpecificPart();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only a ringing call is answered. Passing the call's own video state answers a video call as
     * video.
     */
    public void answer() {
        if (call != null && call.getState() == Call.STATE_RINGING) {
            call.answer(call.getDetails().getVideoState());
        }
    }

    /** Chooser of the ringing call: reminders (CallTask kind 28) or, for 27, text replies. */
    public void choose(int kind) {
        // Any kind other than 28 opens the text replies.
        if (kind == 28) {
            choose(REMIND_LABELS, "In 1 hour", new CallTask(REMIND_DELAYS, 28, new CallActionController(call, this)));
        } else {
            choose(REPLIES, "Custom message\u2026", new CallTask(REPLIES, 27, new CallActionController(call, this)));
        }
    }

    /**
     * Bottom chooser for the ringing call: each option hands its index (the row's tag) to task, the
     * last row -100 (through MultiClickListener, which closes the chooser first).
     */
    private void choose(String[] options, String last, CallTask task) {
        ChooserDialog dialog = new ChooserDialog(this, R.style.FullScreenDialog);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The loop runs one step past the options to add the extra last row. For the reminders
        // this gives rows 0 and 1 for the fixed delays and row 2 for "In 1 hour".
        for (int i = 0; i <= options.length; i++) {
            TextView row = new TextView(this);
            row.setText(i < options.length ? options[i] : last);
            row.setTextColor(Color.BLACK);
            row.setTextSize(18);
            row.setPadding(48, 36, 48, 36);
            row.setTag(i);
            // Fixed options use listener mode 4 and the extra last row uses mode 3, which is how
            // the two kinds of row are told apart.
            row.setOnClickListener(new MultiClickListener(dialog, task, i < options.length ? 4 : 3));
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    public void showAudioState(CallAudioState state) {
        if (state == null) {
            return;
        }
        controller.updateAudioRoute(state);
        // The mute icon is marked active exactly when the audio state reports mute.
        InCallController.setIconActive(controller.muteIcon, state.isMuted());
    }

    /**
     * Button_Theme on with Button_Theme_Number 1 to 7 shows answer/decline buttons in that style;
     * otherwise (the slide style, number 8) the slider answers.
     */
    private void applyButtonStyle() {
        SharedPreferences prefs = (SharedPreferences) appPrefs.preferences;
        // A missing Button_Theme_Number defaults to 8, the slide style.
        int style = prefs.getInt("Button_Theme_Number", 8);
        // For example, Button_Theme on with number 3 uses ANSWER_STYLES[2] and DECLINE_STYLES[2].
        // Any number outside 1 to 7, or Button_Theme off, keeps the slider. Only this branch
        // changes the decline image.
        if (prefs.getBoolean("Button_Theme", false) && style >= 1 && style <= 7) {
            answerSlider.setVisibility(View.GONE);
            answerButton.setVisibility(View.VISIBLE);
            answerButton.setImageResource(ANSWER_STYLES[style - 1]);
            declineButton.setImageResource(DECLINE_STYLES[style - 1]);
        } else {
            answerSlider.setVisibility(View.VISIBLE);
            answerButton.setVisibility(View.GONE);
        }
    }

    private void showOverLockScreen() {
        // From API 27 (O_MR1) the WindowHelper call is used; older versions fall back to the
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowHelper.showWhenLocked(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    private void turnScreenOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowHelper.turnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
