/*
 * Runs a RequestHelper job when it receives the missed-call update intent that
 * MissedCallNotificationReceiver starts it with. The job runs only if READ_CALL_LOG is granted and
 * the intent carries that action. It also needs the application to hold a CallService, so nothing
 * happens before CallService.onCreate has run.
 */
package com.mitaLio.BrileTo.PhoneCallServicesMore;

import requests.RequestHelper;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import app.model.WrapperAdapter;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;

public final class CallLogNotificationsService extends IntentService {
    public static final int defaultRequestCode = 0;
    public CallLogNotificationsService() {
        super(CallLogNotificationsService.class.getName());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        int permission = getApplicationContext().checkPermission("android.permission.READ_CALL_LOG", Process.myPid(), Process.myUid());
        // Read from the application, where CallService.onCreate stores it, and null until then.
        CallService callService = ((CallingApplication) getApplicationContext()).callService;
        if (intent != null && permission == PackageManager.PERMISSION_GRANTED) {
            String action = intent.getAction();
            if (action != null && action.equals("com.jalleRen.Phone.Dialer.iOS.PhoneDialer123.screen.service.UPDATE_MISSED_CALL_NOTIFICATIONS") && callService != null) {
                // The service instance goes to the request inside a WrapperAdapter.
                new RequestHelper(getBaseContext(), 11).execute(new WrapperAdapter(7, callService));
            }
        }
    }
}
