/*
 * Handles the actions sent from call notifications, each arriving as a service start whose intent
 * action picks the branch: answer, reject or hang up, clear the missed-call counter, call back,
 * open the call tabs, send a message, or call or message a stored reminder number. Each start
 * reads the current call and last call-log entry from the application's call service, so
 * answerCall depends on callHolder being set earlier in the same start. Shared preferences carry
 * the missed count, tab order and reminder number. Missed-call branches cancel notification 4244,
 * reminder branches cancel 4245, and every start ends by stopping itself for its own startId.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import app.brileto.listeners.MultiClickListener;

import app.telecom.CallHolder;

import app.ads.remote.DialerUtils;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.telecom.Call;
import android.util.Log;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import calllog.CallEntry;

import app.notification.NotificationHelper;

public class NotificationHandlerService extends Service {


    /**
     * Overwritten at the start of each onStartCommand from the session, and may be null when no
     * call is being notified.
     */
    public CallHolder callHolder;
    public Application application;

    /**
     * The service is only started, never bound, so null is returned.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences sharedPreferences = getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String action = intent.getAction();
        Log.e("onStartCommand", action);
        try {

            // Every start reads the session again from the application's call service; with no
            // call service (a cold process) an empty session lets the actions that need no call
            // run. Any exception in a branch is caught by the outer catch and the action is dropped.
            CallService callService = ((CallingApplication) getApplicationContext()).callService;
            NotificationHelper session = callService != null ? callService.notifier : new NotificationHelper(this);
            callHolder = session.notifiedCall;
            CallEntry callInfo = session.lastEntry;
            // A null action makes the String switch throw NullPointerException, which the outer
            // catch swallows.
            switch (action) {
                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.ACCEPT_CALL" -> answerCall();
                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.HANG_UP_CALL",
                        "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.DECLINE_CALL" -> {
                    // Both hang-up and decline come here, so declining an active call ends it. A
                    // ringing call can only be refused with reject. Any other state, such as
                    // dialing, active or held, is ended with disconnect.
                    if (callHolder != null) {
                        int state = callHolder.call.getState();
                        if (state == Call.STATE_RINGING) {
                            try {
                                if (callHolder != null) {
                                    callHolder.call.reject(true, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (callHolder != null) {
                                    callHolder.call.disconnect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.DELETE" -> {
                    // commit writes synchronously before the service stops, and its boolean result
                    // is ignored.
                    editor.putInt("missed_count", 0).commit();
                }


                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.CALLBACK" -> {
                    editor.putInt("missed_count", 0).commit();
                    // callInfo is null when the session was created fresh, and the
                    // NullPointerException is caught outside. The missed count has already been
                    // committed by then, so it stays reset.
                    DialerUtils.placeCallOnDefaultSim(this, callInfo.number.trim());
                    // The session context is filled from the application instance before use, so
                    // the 4244 cancel still runs when the session had none.
                    if (session.context == null) {
                        session.context = CallingApplication.instance;
                    }
                    Context ctx = session.context;
                    if (ctx != null) {
                        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(4244);
                    }


                }

                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MISSED_CALL" -> {
                    editor.putInt("missed_count", 0).commit();
                    // Both values are committed before the tab screen is started.
                    editor.putInt("tab_order", 2).commit();
                    Intent tabIntent = new Intent(this, TabScreenPhoneCall.class);
                    tabIntent.putExtra("checkAddCall", true);
                    tabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // NEW_TASK is required to start an activity from a service context. CLEAR_TOP
                    // reuses an existing tab screen and drops activities above it.
                    tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(tabIntent);
                }

                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MESSAGE" -> {
                    editor.putInt("missed_count", 0).commit();
                    sendSms(this, callInfo.number.trim());
                    if (session.context == null) {
                        session.context = CallingApplication.instance;
                    }
                    Context ctx = session.context;
                    if (ctx != null) {
                        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(4244);
                    }

                }

                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.CALLBACK_REMINDER" -> {
                    // Without a stored reminder number, the tab screen is opened instead of
                    // dialing. The 4245 notification is cancelled on either path.
                    String mobileNo = sharedPreferences.getString("reminderNumber", null);
                    if (mobileNo != null)
                        DialerUtils.placeCallThen(this, mobileNo, new MultiClickListener(this, 2, mobileNo));
                    else {
                        Intent tabIntent = new Intent(this, TabScreenPhoneCall.class);
                        tabIntent.putExtra("checkAddCall", true);
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(tabIntent);

                    }
                    // The application is cached in the field on first use and reused by later
                    // starts of this instance.
                    if (application == null)
                        application = getApplication();
                    Context ctx = application;
                    if (ctx != null) {
                        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(4245);
                    }
                }

                case "com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MESSAGE_REMINDER" -> {
                    String mobileNoMessage = sharedPreferences.getString("reminderNumber", null);
                    // A null reminder number makes Uri.fromParts throw inside sendSms, which
                    // catches it. Execution then continues, so the notification is still
                    // cancelled.
                    sendSms(this, mobileNoMessage);
                    if (application == null)
                        application = getApplication();
                    Context ctx = application;
                    if (ctx != null) {
                        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(4245);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each action is handled by now, so the service stops unless a later start is pending.
        stopSelf(startId);
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so no
        // null intent is redelivered.
        return START_NOT_STICKY;
    }

    /**
     * Answers with the video state the call already reports, then opens the in-call screen marked
     * as launched from a notification. Nothing happens if there is no holder or no call.
     */
    public final void answerCall() {
        if (callHolder != null) {
            Call call = callHolder.call;
            if (call != null) {
                call.answer(call.getDetails().getVideoState());
                Intent intent = new Intent(this, PrenetPhoneCall.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_relaunch", false);
                intent.putExtra("fromNotification", true);
                try {
                    // The scheme-specific part strips the scheme, so a handle of tel:5551234 gives
                    // 5551234. A missing handle throws, and the extra is then set to null.
                    intent.putExtra("incomingNumber", callHolder.call.getDetails().getHandle().getSchemeSpecificPart());
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra("incomingNumber", (String) null);
                }
                startActivity(intent);
            }

        }

    }

    /**
     * Opens an SMS composer addressed to the number. CLEAR_TASK together with NEW_TASK clears the
     * composer's existing task first. Failures such as no app handling SENDTO are printed and
     * swallowed.
     */
    public static void sendSms(NotificationHandlerService service, String number) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", number, null));
            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            service.startActivity(smsIntent);
        } catch (Exception ignored) {
            ignored.printStackTrace();

        }
    }
}
