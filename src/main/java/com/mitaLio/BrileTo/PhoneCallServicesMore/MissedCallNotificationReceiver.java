/*
 * Forwards Telecom's show-missed-calls broadcast to CallLogNotificationsService as its update
 * action. It forwards only when the broadcast carries a phone number, and the number itself is not
 * passed on.
 */
package com.mitaLio.BrileTo.PhoneCallServicesMore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MissedCallNotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION".equals(intent.getAction())) {
            String phoneNumber = intent.getStringExtra("android.telecom.extra.NOTIFICATION_PHONE_NUMBER");
            if (phoneNumber != null) {
                Intent updateIntent = new Intent(context, CallLogNotificationsService.class);
                updateIntent.setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer123.screen.service.UPDATE_MISSED_CALL_NOTIFICATIONS");
                if (context != null) {
                    try {
                        // startService can throw IllegalStateException while the app is in the
                        // background on newer Android releases. The exception is caught and
                        // printed, so onReceive still returns normally.
                        context.startService(updateIntent);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
