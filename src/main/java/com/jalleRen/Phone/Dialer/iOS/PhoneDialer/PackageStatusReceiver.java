/*
 * Broadcast receiver for the INSTALL_REFERRER intent. After checking the intent, its action and
 * its extras, it stores the time of the first referrer broadcast and the first referrer string in
 * the default shared preferences, keeping earlier values. It then delivers ACTION_UPDATE_DATA
 * through LocalBroadcaster. Under the receivers lock it matches every record registered for that
 * action, queues one BroadcastRecord for them and sends message 1 to the broadcaster's handler.
 * That is how CallingMainScreen's receiver is reached while that screen is resumed.
 */
package com.jalleRen.Phone.Dialer.iOS.PhoneDialer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import broadcast.BroadcastRecord;
import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Simple logging
        if (intent == null) {
            Log.e("ReferrerReceiver", "Intent is null");
            return;
        }
        // equals is called on the constant, so a null action also fails the check and is logged
        // rather than throwing.
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            Log.e("ReferrerReceiver", "Wrong action! Expected: com.android.vending.INSTALL_REFERRER"
                    + " but was: " + intent.getAction());
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (intent.getExtras() == null) {
            Log.e("ReferrerReceiver", "No data in intent");
            return;
        }

        Context appContext = context.getApplicationContext();
        Date now = new Date();
        long timestamp = now.getTime();

        Boolean referrerChecked = CallingApplication.referrerChecked;
        SharedPreferences datePreferences = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
        // Only the first referrer broadcast's time is kept; later broadcasts leave REFERRER_DATE
        // unchanged, and apply writes in the background.
        if (!datePreferences.contains("REFERRER_DATE")) {
            datePreferences.edit().putLong("REFERRER_DATE", timestamp).apply();
        }

        Context applicationContext = context.getApplicationContext();
        // A non-String value under "referrer" throws ClassCastException. A missing one gives null,
        // and putString with null removes the key, so a later broadcast can still fill it.
        String referrerToken = (String) extras.get("referrer");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());

// Check the key existence, and save the referrer if it does not exist
        if (!preferences.contains("REFERRER_DATA")) {
            preferences.edit().putString("REFERRER_DATA", referrerToken).apply();
        }

        // Deliver ACTION_UPDATE_DATA to the matching local receivers
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
        // The same lock CallingMainScreen holds while registering, so the action list cannot
        // change during matching.
        synchronized (broadcaster.receivers) {
            String action = updateIntent.getAction();
            // The intent carries only an action, so type, data, scheme and categories all come out
            // null for the match below.
            String type = updateIntent.resolveTypeIfNeeded(broadcaster.appContext.getContentResolver());
            Uri data = updateIntent.getData();
            String scheme = updateIntent.getScheme();
            Set<String> categories = updateIntent.getCategories();
            // FLAG_DEBUG_LOG_RESOLUTION is never set on this intent, so the Log.v calls stay
            // silent.
            boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
            }
            ArrayList entries = (ArrayList) broadcaster.actions.get(updateIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList matched = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverRecord record = (ReceiverRecord) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }
                    // The broadcasting flag stops one record being collected twice in the same
                    // pass.
                    if (record.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // IntentFilter.match returns a non-negative value on a match and a
                        // negative code otherwise: -1 type, -2 data, -3 action, -4 category, as
                        // the message below spells out.
                        int match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList<>();
                            }
                            matched.add(record);
                            record.broadcasting = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + (match != -4
                                    ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                    : "action" : "category"));
                        }
                    }
                }
                // The flags are reset before queueing so these records can match the next
                // broadcast again.
                if (matched != null) {
                    for (int i = 0; i < matched.size(); i++) {
                        ((ReceiverRecord) matched.get(i)).broadcasting = false;
                    }
                    broadcaster.pendingBroadcasts.add(new BroadcastRecord(updateIntent, matched, 11, false));
                    // Message 1 is sent only when none is already waiting, so repeated broadcasts
                    // do not stack extra messages.
                    if (!broadcaster.handler.hasMessages(1)) {
                        broadcaster.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
