/*
 * Runnable wrapper that, when run, only calls scheduleCancelNotification on the helper it was
 * built with, whatever its kind.
 */
package tasks;

import app.notification.NotificationHelper;

/**
 * Follow-up run shortly after the missed-call notification is posted: the ongoing-call
 * notification is removed once its call has ended (a call still in progress keeps it).
 */
public final class HelperTask implements Runnable {
    public final NotificationHelper helper;
    public final int kind;

    public HelperTask(NotificationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.scheduleCancelNotification();
    }
}
