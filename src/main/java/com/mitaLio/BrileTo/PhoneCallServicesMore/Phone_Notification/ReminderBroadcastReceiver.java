package com.mitaLio.BrileTo.PhoneCallServicesMore.Phone_Notification;

import notify.NotificationBuilder;

import images.ImageCacheHolder;

import app.ads.remote.DialerUtils;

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

/**
 * Shows a call-reminder notification for the "reminderNumber" extra, with CALL and MESSAGE
 * actions.
 */
public class ReminderBroadcastReceiver extends BroadcastReceiver {

    public Context context;
    public String reminderNumber;

    @Override
    public final void onReceive(Context context, Intent intent) {

        this.reminderNumber = intent.getStringExtra("reminderNumber");
        this.context = context;
        // The action intents built below carry no number, so the last reminder number is kept in
        // private preferences. commit() writes it before returning.
        SharedPreferences.Editor edit = context.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).edit();
        edit.putString("reminderNumber", reminderNumber);
        edit.commit();
        String channelId = context.getString(2131886359);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap findBitmap;
        String contactName = DialerUtils.lookupContactName(context, reminderNumber);
        // Columns are read by index: 0 _id, 1 number, 2 photo_uri.
        Cursor query = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(reminderNumber)), new String[]{"_id", "number", "photo_uri"}, null, null, null);

        String contactId = null;
        try {
            // Only a contact that has a photo yields its ID; the photo is then loaded by that ID
            if (query.moveToFirst() && query.getString(2) != null) {
                contactId = query.getString(0);
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }

        if (contactId != null) {
            // Any failure while opening, decoding or processing the photo, including a bad ID,
            // falls back to the default drawable. The photo stream is closed either way.
            try (InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            Long.parseLong(contactId)))) {
                findBitmap = ImageCacheHolder.process(BitmapFactory.decodeStream(photo));
            } catch (Exception e) {
                e.printStackTrace();
                findBitmap = BitmapFactory.decodeResource(context.getResources(), 2131230894);
            }
        } else {
            findBitmap = BitmapFactory.decodeResource(context.getResources(), 2131230894);
        }
        NotificationBuilder notificationBuilder2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder2 = new NotificationBuilder(context, channelId);
            // The channel is created only on first use. Later reminders reuse it, and an existing
            // channel keeps its original settings.
            if (mNotificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = NotificationChannels.createReminderChannel(channelId);
                NotificationChannels.configureReminderChannel(channel);
                NotificationChannels.showOnLockScreen(channel);
                mNotificationManager.createNotificationChannel(channel);
            }
        } else {
            // Before API 26, no channel is used.
            notificationBuilder2 = new NotificationBuilder(context, null);
        }
        Intent missedCallsIntent = new Intent(context, TabScreenPhoneCall.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MISSED_CALL");
        missedCallsIntent.putExtra("checkAddCall", true);
        missedCallsIntent.addFlags(65536);
        missedCallsIntent.addFlags(335544320);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Request code 0 means every reminder
        // shares and updates one PendingIntent.
        notificationBuilder2.contentIntent = PendingIntent.getActivity(context, 0, missedCallsIntent, 201326592);
        notificationBuilder2.notification.icon = android.R.drawable.ic_menu_call;
        // 16 matches Notification.FLAG_AUTO_CANCEL, so a tap dismisses it. Flag 2,
        // FLAG_ONGOING_EVENT, is cleared below so it can be swiped away.
        notificationBuilder2.setFlag(16, true);
        StringBuilder sb;
        // The title shows the contact name when one is found, else the raw number.
        if (contactName == null) {
            sb = new StringBuilder("Call Reminder For \u2981 ");
            sb.append(reminderNumber);
            notificationBuilder2.setContentTitle(sb.toString());
        } else {
            sb = new StringBuilder("Call Reminder For \u2981 ");
            sb.append(contactName);
            notificationBuilder2.setContentTitle(sb.toString());
        }
        notificationBuilder2.setContentText(reminderNumber);
        notificationBuilder2.setLargeIcon(findBitmap);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 1 is PRIORITY_HIGH. From API 26 on, importance comes from the channel instead.
            notificationBuilder2.priority = 1;
        }
        notificationBuilder2.setFlag(2, false);
        notificationBuilder2.category = "call";
        // Both actions use request code 0 but different actions, so their PendingIntents stay
        // distinct.
        PendingIntent callReminderButton = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.CALLBACK_REMINDER"), 201326592);
        PendingIntent msgButton = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MESSAGE_REMINDER"), 201326592);
        notificationBuilder2.addAction(0, "CALL", callReminderButton);
        notificationBuilder2.addAction(0, "MESSAGE", msgButton);
        // With fixed ID 4245, a new reminder replaces the previous one instead of stacking.
        mNotificationManager.notify(4245, notificationBuilder2.build());
    }
}
