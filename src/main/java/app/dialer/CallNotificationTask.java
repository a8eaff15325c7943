/*
 * Runs work that other code hands off as a Runnable: it posts the ongoing call notification for a
 * CallService, runs a NotificationHelper's ended-call check, and attaches a media metrics playback
 * session. The context, session and payload fields are stored as Context or Object. run() casts
 * them to the types that the matching constructor stored, so the index and the constructor must
 * always agree.
 */
package app.dialer;

import notify.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Build;
import android.telecom.Call;

import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.QB;
import com.google.android.gms.internal.ads.Ti;
import com.google.android.gms.internal.ads.NotificationChannels;
import com.google.android.gms.internal.ads.qF;
import com.google.android.gms.internal.ads.rF;
import com.google.android.gms.internal.ads.sF;
import com.google.android.gms.internal.ads.xE;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallData.NotificationHandlerService;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import requests.RequestHelper;

import app.notification.NotificationHelper;

import app.telecom.CallHolder;

/**
 * One Runnable with three jobs, chosen by the constructor. The CallService constructor sets index
 * 0, which posts the call notification. The xE/sF constructor sets index 1, which sets up a
 * playback metrics session. The NotificationHelper constructor sets index 2, the helper's delayed
 * check that removes the call notification once its call has ended.
 */
public final class CallNotificationTask implements Runnable {
    /**
     * Set only by the constructors, to 0, 1 or 2. run() handles index 1 in its default case.
     */
    public final int index;
    public final Context context;
    /**
     * For index 0, this decides whether a conference call is shown without a number. For index 1,
     * it decides whether the payload receives the playback session.
     */
    public final boolean enableVideo;
    /**
     * Holds the Call for index 0, the sF owner for index 1, and null for index 2.
     */
    public final Object session;
    /**
     * Holds the RequestHelper with title, text and icon for index 0, the xE for index 1, and the
     * NotificationHelper for index 2.
     */
    public final Object payload;

    /**
     * Builds the metrics task (index 1). Its arguments come in a different order from the index 0
     * constructor.
     */
    public CallNotificationTask(Context context, boolean enableVideo, xE payload, sF session) {
        this.index = 1;
        this.context = context;
        this.enableVideo = enableVideo;
        this.payload = payload;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                CallService callService = (CallService) this.context;
                RequestHelper content = (RequestHelper) this.payload;
                Call call = (Call) this.session;
                boolean videoEnabled = this.enableVideo;
                // If the service has no notifier yet, the task does nothing.
                NotificationHelper notificationHelper = callService.notifier;
                if (notificationHelper != null) {
                    CallHolder holder = new CallHolder(call);
                    // All earlier notifications are cleared and this call becomes notifiedCall
                    // before its state is checked, so an old notification never outlives a newer
                    // call.
                    notificationHelper.cancelAllNotifications();
                    notificationHelper.notifiedCall = holder;
                    Call heldCall = holder.call;
                    // A call that is ending (disconnecting or disconnected), or missing, only
                    // clears notifications.
                    if (heldCall != null && !(heldCall.getState() == Call.STATE_DISCONNECTING || heldCall.getState() == Call.STATE_DISCONNECTED)) {
                        notificationHelper.cancelNotification();
                        // notifiedCall must hold this call before the number is read from it below.
                        notificationHelper.notifiedCall = holder;
                        // Tapping the notification opens the PrenetPhoneCall screen with
                        // fromNotification set to true.
                        Intent callScreenIntent = new Intent(CallingApplication.instance, PrenetPhoneCall.class);
                        callScreenIntent.putExtra("fromNotification", true);
                        CallHolder currentHolder = notificationHelper.notifiedCall;
                        if (currentHolder != null) {
                            try {
                                // A conference call with video enabled gets a null number; every
                                // other call gets the handle's number.
                                if (!currentHolder.call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) || !videoEnabled) {
                                    callScreenIntent.putExtra("incomingNumber", notificationHelper.notifiedCall.call.getDetails().getHandle().getSchemeSpecificPart());
                                } else {
                                    callScreenIntent.putExtra("incomingNumber", (String) null);
                                }
                            } catch (Exception e) {
                                callScreenIntent.putExtra("incomingNumber", (String) null);
                                e.printStackTrace();
                            }
                        }
                        // Request code 0 with FLAG_UPDATE_CURRENT means each new posting replaces
                        // the extras of the earlier pending intent, so the screen opens with the
                        // latest number.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(CallingApplication.instance, 0, callScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        String channelId = notificationHelper.context.getString(R.string.incoming_call_channel_id);
                        NotificationManager notificationManager = (NotificationManager) notificationHelper.context.getSystemService("notification");
                        NotificationBuilder builder;
                        // From Android O a notification needs a channel. The channel is created
                        // only when the manager does not have it yet, and older versions build
                        // without a channel id.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder = new NotificationBuilder(notificationHelper.context, channelId);
                            if (notificationManager.getNotificationChannel(channelId) == null) {
                                NotificationChannel notificationChannel = NotificationChannels.createCallChannel(channelId);
                                NotificationChannels.configureCallChannel(notificationChannel);
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        } else {
                            builder = new NotificationBuilder(notificationHelper.context, (String) null);
                        }
                        builder.contentIntent = resultPendingIntent;
                        builder.notification.icon = 2131231094;
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                        builder.setContentTitle(content.title);
                        builder.setContentText(content.text);
                        builder.setLargeIcon(content.icon);
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                        builder.category = "call";
                        // The Hang Up action is added for every live call. It starts
                        // NotificationHandlerService with the HANG_UP_CALL action.
                        builder.addAction(0, "Hang Up", PendingIntent.getService(notificationHelper.context, 0, new Intent(notificationHelper.context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.HANG_UP_CALL"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        // A ringing call can also be answered from here (ACCEPT_CALL).
                        if (heldCall.getState() == Call.STATE_RINGING) {
                            builder.addAction(0, "Answer", PendingIntent.getService(notificationHelper.context, 0, new Intent(notificationHelper.context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.ACCEPT_CALL"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        }
                        Notification notification = builder.build();
                        // FLAG_ONGOING_EVENT and FLAG_NO_CLEAR are added, so the user cannot swipe
                        // the notification away.
                        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        // Posting under the fixed CALL_NOTIFICATION_ID replaces any call
                        // notification already shown under that id.
                        notificationManager.notify(NotificationHelper.CALL_NOTIFICATION_ID, notification);
                        // The follow-up cancel checks are scheduled only after a notification has
                        // actually been posted.
                        notificationHelper.scheduleSecondaryCancel();
                        notificationHelper.scheduleCancelNotification();
                        return;
                    }
                    // This is reached when the call is missing or ending, so nothing new is
                    // posted.
                    notificationHelper.cancelAllNotifications();
                    return;
                }
                return;
            case 2:
                ((NotificationHelper) this.payload).cancelIfCallEnded();
                return;
            default:
                Context context = this.context;
                // The manager can be null, for example on platforms without the media metrics
                // service. In that case the task logs and returns without touching the payload or
                // the session owner.
                MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                rF playbackSession = mediaMetricsManager == null ? null : new rF(context, mediaMetricsManager.createPlaybackSession());
                if (playbackSession == null) {
                    QB.H("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // Only when enableVideo is set does the payload receive the new playback session.
                // The session id is recorded in either case.
                if (this.enableVideo) {
                    ((xE) this.payload).U1(playbackSession);
                }
                sF sessionOwner = (sF) this.session;
                LogSessionId logSessionId = playbackSession.t.getSessionId();
                // The new log session id replaces the owner's stored one while holding the owner's
                // lock, so the check of the old value and the assignment happen together.
                synchronized (sessionOwner) {
                    Lr sessionState = sessionOwner.b;
                    Ti.Q(qF.y((LogSessionId) sessionState.r));
                    sessionState.r = logSessionId;
                }
                return;
        }
    }

    /**
     * Builds the notification task (index 0). The CallService serves both as the context and as
     * the source of its notifier.
     */
    public CallNotificationTask(CallService context, RequestHelper payload, Call session, boolean enableVideo) {
        this.index = 0;
        this.context = context;
        this.payload = payload;
        this.session = session;
        this.enableVideo = enableVideo;
    }

    /**
     * Builds the ended-call check (index 2). Context and session are null, which is safe only
     * because the index 2 branch never reads them.
     */
    public CallNotificationTask(NotificationHelper payload) {
        this.index = 2;
        this.context = null;
        this.payload = payload;
        this.session = null;
        this.enableVideo = false;
    }
}
