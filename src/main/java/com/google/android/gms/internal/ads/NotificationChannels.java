/*
 * Builds the app's three notification channels with static helpers. Each create method makes a
 * channel with high importance, and the other methods adjust its settings. A caller creates a
 * channel, applies the matching settings and then registers it. Registration must come last,
 * because the system keeps a channel's settings once it has been created.
 */
package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channels (API 26+): the call channel, the missed-call channel and the
 * call-reminder channel, each created by one method and set up by the others.
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    /** The ongoing/incoming call channel. */
    public static NotificationChannel createCallChannel(String id) {
        // IMPORTANCE_HIGH lets notifications on this channel make noise and appear as heads-up
        // notifications.
        return new NotificationChannel(id, "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The call channel stays silent: the system rings for incoming calls itself. */
    public static void configureCallChannel(NotificationChannel channel) {
        // A null sound Uri with null attributes removes the channel's sound, so calls are
        // announced only by the system ringer.
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    /** The missed-call channel. */
    public static NotificationChannel createMissedCallChannel(String id) {
        return new NotificationChannel(id, "Missed calls", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Missed calls show as a badge on the launcher icon. */
    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /** Missed-call and reminder notifications are shown in full on the lock screen. */
    public static void showOnLockScreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** The call-reminder channel. */
    public static NotificationChannel createReminderChannel(String id) {
        return new NotificationChannel(id, "Call reminders", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureReminderChannel(NotificationChannel channel) {
        // The description is the text the system settings screen shows under the channel name.
        channel.setDescription("Reminders to call a number back");
        channel.setShowBadge(true);
    }
}
