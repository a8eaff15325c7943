/*
 * Shows call logs in two tabs switched by a segmented button group and reloads them whenever the
 * system call log changes. onCreate binds the views and wires the touch, click, tab and app-bar
 * offset listeners. It also registers a CallContactObserver on CallLog.Calls and starts the first
 * load through RequestHelper with a ProxyTarget. notifyChange reloads through RequestHelper with a
 * CallLogListener instead. onDestroy unregisters the observer if it was created.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.AppBarOffsetListener;
import app.brileto.listeners.CallLogListener;
import app.brileto.listeners.TouchFeedbackListener;

import app.calllog.ui.CallLogAdapter;

import requests.RequestHelper;

import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import app.observer.CallContactObserver;
import app.observer.ChangeListener;

import base.ObserverHost;

import callbacks.ProxyTarget;

public class LogCallPhoneCall extends ObserverHost implements ChangeListener {

    public AppBarLayout appBarLayout;
    public View emptyView;
    public RelativeLayout contentLayout;
    public SegmentedButtonGroup tabButtonGroup;
    public RelativeLayout listContainer;
    public FrameLayout callsFrame, contactsFrame;
    public AutoRecyviewPhoneCall callsRecyclerView, contactsRecyclerView;
    public LinearLayout callsContainer, contactsContainer;
    public CallLogAdapter callsAdapter, contactsAdapter;
    public CallContactObserver callLogObserver;

    public void malamallback_layout_click(View _view) {
        // Goes straight to the default back handling.
        super.onBackPressed();
    }

    @Override
    public final void notifyChange(String _change) {
        // A new RequestHelper is made for each change, so every change triggers a full reload.
        new RequestHelper(this, 11).loadCallLogs(new CallLogListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_call_phone_call);
        Toolbar _toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(2131362591);
        emptyView = findViewById(R.id.appbar_empty_view);
        contentLayout = findViewById(R.id.malamallcallerdetails_layout_root);
        tabButtonGroup = findViewById(R.id.malamallbutton_group);
        listContainer = findViewById(R.id.malamallcontainer);
        callsFrame = findViewById(R.id.malamallframe_calls);
        contactsFrame = findViewById(R.id.malamallframe_contact);
        callsRecyclerView = findViewById(R.id.malamallrecyleview_calls);
        contactsRecyclerView = findViewById(R.id.malamallrecyleview_contacts);
        callsContainer = findViewById(R.id.malamalllinerlayout_calls);
        contactsContainer = findViewById(R.id.malamalllinerlayout_contacts);
        contentLayout.setOnTouchListener(new TouchFeedbackListener(1, this));
        contentLayout.setOnClickListener(new ActionClickListener(5, this));
        // Tab changes animate over 200 ms and are reported to a CallLogListener.
        tabButtonGroup.setSelectionAnimationDuration(200);
        tabButtonGroup.setOnPositionChangedListener(new CallLogListener(this));

        // Reload whenever the system call log changes
        callLogObserver = new CallContactObserver(this);
        getApplicationContext().getContentResolver()
                .registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
        // The first load uses a ProxyTarget, while later reloads from notifyChange use a
        // CallLogListener.
        new RequestHelper(this, 11).loadCallLogs(new ProxyTarget(11, this));
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the observer was created.
        if (callLogObserver != null) {
            getContentResolver().unregisterContentObserver(callLogObserver);
        }
    }
}
