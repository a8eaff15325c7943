/*
 * Posts a call-reminder notification for the number in the "reminderNumber" extra. The number is
 * first saved to shared preferences, because the CALL and MESSAGE button intents carry no number.
 * The contact's name and photo are looked up to build the title and large icon, falling back to
 * the number and a default drawable. On Android 8 and later the channel is created once if
 * missing. Each reminder is posted under one fixed ID, so a new one replaces the one shown before.
 */
package com.mitaLio.BrileTo.PhoneCallServicesMore.Phone_Notification;

import notify.NotificationBuilder;

import images.ImageCacheHolder;

import app.ads.remote.DialerUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.google.android.gms.internal.ads.NotificationChannels;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.NotificationHandlerService;

import java.io.InputStream;

public class ReminderBroadcastReceiver extends BroadcastReceiver {

    public Context context;
    /**
     * Overwritten on each broadcast and read within the same onReceive.
     */
    public String reminderNumber;

    @Override
    public final void onReceive(Context context, Intent intent) {

        this.reminderNumber = intent.getStringExtra("reminderNumber");
        this.context = context;
        SharedPreferences.Editor editor = context.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE).edit();
        editor.putString("reminderNumber", reminderNumber);
        // commit writes synchronously, so the number is stored before the notification and its
        // buttons appear.
        editor.commit();
        // The channel ID comes from a string resource.
        String channelId = context.getString(2131886359);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap largeIcon;
        String contactName = DialerUtils.lookupContactName(context, reminderNumber);
        // Projection indexes are 0 for _id, 1 for number and 2 for photo_uri; only 0 and 2 are
        // read.
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(reminderNumber)), new String[]{"_id", "number", "photo_uri"}, null, null, null);

        String contactId = null;
        try {
            // Only a contact that has a photo yields its ID; the photo is then loaded by that ID
            if (cursor.moveToFirst() && cursor.getString(2) != null) {
                contactId = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }

        if (contactId != null) {
            // Any failure while opening, decoding or processing the photo, including a bad ID,
            // falls back to the default drawable. The photo stream is closed either way.
            try (InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            Long.parseLong(contactId)))) {
                largeIcon = ImageCacheHolder.process(BitmapFactory.decodeStream(photo));
            } catch (Exception e) {
                e.printStackTrace();
                // Same default drawable as the branch for a contact without a photo.
                largeIcon = BitmapFactory.decodeResource(context.getResources(), 2131230894);
            }
        } else {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), 2131230894);
        }
        NotificationBuilder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationBuilder(context, channelId);
            // The channel is created only when missing, so later reminders do not apply these
            // settings again.
            if (mNotificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = NotificationChannels.createReminderChannel(channelId);
                NotificationChannels.configureReminderChannel(channel);
                NotificationChannels.showOnLockScreen(channel);
                mNotificationManager.createNotificationChannel(channel);
            }
        } else {
            // Below Android 8 the builder gets no channel.
            notificationBuilder = new NotificationBuilder(context, null);
        }
        // A tap opens TabScreenPhoneCall with the missed-call action and the checkAddCall extra.
        Intent missedCallsIntent = new Intent(context, TabScreenPhoneCall.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MISSED_CALL");
        missedCallsIntent.putExtra("checkAddCall", true);
        missedCallsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        missedCallsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 means every reminder shares and updates one PendingIntent.
        notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, missedCallsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.notification.icon = android.R.drawable.ic_menu_call;
        // FLAG_AUTO_CANCEL makes a tap dismiss it. FLAG_ONGOING_EVENT is cleared below so it can
        // be swiped away.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        StringBuilder sb;
        // The title uses the contact name if one is found, otherwise the number. With no contact
        // for 12345, the title ends in "12345". The text line is always the number.
        if (contactName == null) {
            sb = new StringBuilder("Call Reminder For \u2981 ");
            sb.append(reminderNumber);
            notificationBuilder.setContentTitle(sb.toString());
        } else {
            sb = new StringBuilder("Call Reminder For \u2981 ");
            sb.append(contactName);
            notificationBuilder.setContentTitle(sb.toString());
        }
        notificationBuilder.setContentText(reminderNumber);
        notificationBuilder.setLargeIcon(largeIcon);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // From API 26 on, importance comes from the channel instead.
            notificationBuilder.priority = Notification.PRIORITY_HIGH;
        }
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        notificationBuilder.category = "call";
        // Both buttons use request code 0 but different actions, so the system keeps them as two
        // separate PendingIntents.
        PendingIntent callReminderButton = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.CALLBACK_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent msgButton = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MESSAGE_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.addAction(0, "CALL", callReminderButton);
        notificationBuilder.addAction(0, "MESSAGE", msgButton);
        // The fixed notification ID makes each reminder replace the previous one.
        mNotificationManager.notify(4245, notificationBuilder.build());
    }
}
