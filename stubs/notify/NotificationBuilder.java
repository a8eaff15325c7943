// Stand-in for AndroidX NotificationCompat.Builder (library not available here): collects the fields and builds a real Notification through Notification.Builder.
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class NotificationBuilder {
    private final Context context;
    private final String channelId;
    private final ArrayList<Notification.Action> actions = new ArrayList<>();
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int number;
    public int visibility;
    public int priority;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        // Kept whole, while NotificationCompat cuts long titles and text to a fixed length.
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        Icon actionIcon = icon == 0 ? null : Icon.createWithResource(context, icon);
        actions.add(new Notification.Action.Builder(actionIcon, title, intent).build());
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        int flags = notification.flags;
        // Only when, icon and deleteIntent come from notification, while NotificationCompat also
        // carries its sound, vibration, lights, defaults and ticker.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setNumber(number)
                .setVisibility(visibility)
                .setPriority(priority)
                .setCategory(category)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        built.flags |= flags;
        return built;
    }
}
