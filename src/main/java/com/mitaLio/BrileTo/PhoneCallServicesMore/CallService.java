/*
 * Acts as the Telecom in-call service. Each added call gets the shared CallStateCallback, and the
 * PrenetPhoneCall screen opens according to screen power, lock state, call state and call count. A
 * ringing call also starts a CallWorker thread and, if enabled, the LED flash. On removal the
 * callback is unregistered, listeners get "update_call_list" and CleanupTask runs. When the last
 * call ends, PostPhoneCall opens. onCreate must run before calls arrive, because it creates
 * appPrefs, which onCallRemoved reads, and publishes this instance to the application.
 */
package com.mitaLio.BrileTo.PhoneCallServicesMore;

import compat.CallWorker;

import model.CallWrapper;

import prefs.AppSetIdState;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.util.Log;

import com.bumptech.glide.manager.PreferenceUtils;
import com.google.android.gms.internal.ads.xo;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callbacks.CallStateCallback;
import callbacks.CleanupTask;

import handlers.SidebarListener;

import app.notification.NotificationHelper;

public class CallService extends InCallService {
    public static final int defaultStateCode = 0;
    public AppSetIdState appPrefs;
    /**
     * Points at this instance. onCreate sets it and stores it in the application, where
     * CallLogNotificationsService reads it.
     */
    public CallService service;
    public NotificationHelper notifier;
    /**
     * One instance serves every call, so the unregister in onCallRemoved matches the register in
     * onCallAdded.
     */
    public final CallStateCallback callCallback = new CallStateCallback(this);
    public final SidebarListener mainHandler = new SidebarListener(this, Looper.getMainLooper(), 3);
    public boolean ledFlashed = false;

    @Override
    public final void onCallAdded(Call call) {
        super.onCallAdded(call);
        ((CallingApplication) getApplicationContext()).getClass();
        // Telecom states: 4 active, 1 dialing, 9 connecting, 3 holding, 7 disconnected. knownState is 0
        // for ringing (2) and any state not listed.
        boolean active = call.getState() == Call.STATE_ACTIVE;
        boolean dialing = call.getState() == Call.STATE_DIALING;
        boolean connecting = call.getState() == Call.STATE_CONNECTING;
        boolean holding = call.getState() == Call.STATE_HOLDING;
        boolean disconnected = call.getState() == Call.STATE_DISCONNECTED;
        int knownState = (active || dialing || connecting || holding || disconnected) ? 1 : 0;
        // Registered on every added call, whatever its state.
        call.registerCallback(this.callCallback);

        // "power" is the PowerManager service name.
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService("power");
        String phoneNumber = null;
        if (call.getDetails() != null && call.getDetails().getHandle() != null) {
            // The number is the handle's scheme-specific part: "tel:12345" gives "12345". Without
            // details or a handle it stays null and is passed as a null extra.
            phoneNumber = call.getDetails().getHandle().getSchemeSpecificPart();
        }

        ((CallingApplication) getApplicationContext()).getClass();
        Intent intent = null;

        // A non-interactive screen means it is off; then the call screen opens for every added
        // call, whatever its state.
        if (!powerManager.isInteractive()) {
            if (call.getState() == Call.STATE_RINGING) {
                CallWrapper callWrapper = new CallWrapper(call);
                CallWorker worker = new CallWorker(this, callWrapper, 28, false);
                // The worker runs on its own thread, so onCallAdded does not wait for it.
                new Thread(worker).start();
            }
            // CLEAR_TOP reuses a PrenetPhoneCall already in the task instead of stacking a second
            // one.
            intent = new Intent(getApplicationContext(), PrenetPhoneCall.class);
            // NEW_TASK is required to start an activity from a service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("show_relaunch", false);
            intent.putExtra("incomingNumber", phoneNumber);
            intent.putExtra("isNew", true);
            startActivity(intent);
        } else {
            if (call.getState() == Call.STATE_RINGING) {
                CallWrapper callWrapper = new CallWrapper(call);
                CallWorker worker = new CallWorker(this, callWrapper, 28, false);
                new Thread(worker).start();
            }
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // While the lock screen is up, the call screen always opens.
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                intent = new Intent(getApplicationContext(), PrenetPhoneCall.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_relaunch", false);
                intent.putExtra("incomingNumber", phoneNumber);
                intent.putExtra("isNew", true);
                startActivity(intent);
            } else if (knownState != 0 || getCalls().size() > 1 || android.os.Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                intent = new Intent(getApplicationContext(), PrenetPhoneCall.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_relaunch", false);
                intent.putExtra("incomingNumber", phoneNumber);
                intent.putExtra("isNew", true);
                startActivity(intent);
                if (getCalls().size() > 1) {
                    // When a second call arrives, the call is posted to "update_call_list"
                    // listeners with a 100 ms delay.
                    LiveEventBus.get("update_call_list").postDelay(call, 100);
                }
            }
        }
        // ledFlashed stays set while the flash is on, so a second ringing call does not start it
        // again. CallStateCallback (a call's state changes to one other than ringing) and
        // CleanupTask (a call is removed and none rings) stop the flash and reset it.
        if (call.getState() == Call.STATE_RINGING && !ledFlashed) {
            SharedPreferences prefs = PreferenceUtils.getInstance().preferences;
            // The "led_flash" preference defaults to off; while it is off, ledFlashed stays false.
            if (prefs.getBoolean("led_flash", false)) {
                xo notificationLight = xo.a(this);
                notificationLight.b(-1);
                ledFlashed = true;
            }
        }
    }

    @Override
    public final void onCallAudioStateChanged(CallAudioState callAudioState) {
        if (callAudioState != null) {
            // Null states are dropped. Listeners get each state before the superclass handles it.
            LiveEventBus.get("CallAudioState").post(callAudioState);
        }
        super.onCallAudioStateChanged(callAudioState);
    }

    @Override
    public final void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // Must be the same instance that onCallAdded registered.
        call.unregisterCallback(this.callCallback);
        LiveEventBus.get("update_call_list").post(call);
        try {
            // CleanupTask.instance is one shared task, started on a new thread at each removal. A
            // failure to start it is only printed.
            new Thread(CleanupTask.instance).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String phoneNumber = null;
        try {
            // A conference (PROPERTY_CONFERENCE) uses its first child's number. Any failure leaves phoneNumber null, which suppresses the post-call
            // screen.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                // A conference with no children throws here; the catch leaves the number null.
                phoneNumber = call.getChildren().get(0).getDetails().getHandle().getSchemeSpecificPart();
            } else {
                phoneNumber = call.getDetails().getHandle().getSchemeSpecificPart();
            }
        } catch (Exception e) {
        }
        // Runs only once no call is left. With two calls and one removed, one remains and no
        // screen opens. PostCallScreen defaults to on.
        if (getCalls().size() == 0 && phoneNumber != null && ((SharedPreferences) this.appPrefs.prefs).getBoolean("PostCallScreen", true)) {
            Intent intent = new Intent(getApplicationContext(), PostPhoneCall.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("number", phoneNumber);
            Log.e("str", phoneNumber);
            getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The field is set before it is published, so the application never receives null from
        // here.
        this.service = this;
        this.appPrefs = new AppSetIdState(this, 2);
        ((CallingApplication) getApplicationContext()).callService = this.service;
        notifier = new NotificationHelper(getApplicationContext());
    }
}
