/*
 * Screen for the blocked-callers list. Each onResume checks whether the app is the default dialer.
 * If it is not, the screen opens DefultPhoneCall and finishes. If it is, it runs a reactive chain
 * on an IO scheduler and delivers the result on the main thread through CallTask and
 * BlockCallHolder. The add button opens a "Select Type" dialog built from optionList, which
 * onCreate fills from options. onBackPressed overrides the platform back behaviour, and
 * performDefaultBack is the only route to it.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.calls.ContactsPresenter;
import app.calls.CallTask;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.ActivityTask;
import app.brileto.listeners.BlockCallHolder;
import app.brileto.listeners.TouchFeedbackListener;

import app.calllog.ui.BlockedContactsAdapter;

import app.ads.remote.DialerUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DefaultDialerCheck;
import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import base.ObserverHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.DialogHelper;

import mainthread.MainThreadSchedulers;
import reactive.ReactiveSource;
import schedulers.BackgroundSchedulers;

public class BlockCallPhoneCall extends ObserverHost {

    /**
     * These two labels become the dialog items, in this order.
     */
    public final String[] options = {"Add Contact Manually", "Import from Contact"};
    public ImageView addButton;
    public BlockedContactsAdapter blockedAdapter;
    public AutoRecyviewPhoneCall blockedList;
    public LinearLayout emptyLayout;
    /**
     * The list stays empty until onCreate copies options into it, so the dialog has no items if it
     * opens before that.
     */
    public final ArrayList optionList = new ArrayList();

    // Lets helper callbacks fall back to the default back behaviour.
    public static void performDefaultBack(BlockCallPhoneCall call) {
        // A static method of the class may call the private helper, which is the only way to reach
        // super.onBackPressed() from outside an instance method.
        call.callSuperOnBackPressed();
    }

    public void malamalladd_text_dailog_open(View view) {
        ContactsPresenter listener = new ContactsPresenter(11, this);
        DialogHelper.showDialog(this, "Select Type", optionList, listener);
    }

    @Override
    public final void onBackPressed() {
        // The loader is set before loadAd so the ad load carries a task bound to this activity;
        // super.onBackPressed() is not called here.
        DialerUtils.adLoader = new ActivityTask(0, this);
        DialerUtils.loadAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558466);
        addButton = findViewById(2131362620);
        blockedList = findViewById(2131362621);
        emptyLayout = findViewById(2131362623);
        List<String> optionNames = Arrays.asList(options);
        optionList.addAll(optionNames);
        addButton.setOnTouchListener(new TouchFeedbackListener(0, this));
        addButton.setOnClickListener(new ActionClickListener(0, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs on every resume, so losing the default-dialer role while away sends the
        // user back to the request screen.
        if (!DefaultDialerCheck.isDefaultDialer(this)) {
            startActivity(new Intent(this, DefultPhoneCall.class));
            finish();
            // Returning skips the list load for a screen that is about to close.
            return;
        }

        CallTask task = new CallTask(this);
        BlockCallHolder callback = new BlockCallHolder(this);
        // Source 1 is mapped by ContactsPresenter(17, task) off the main thread, and the final
        // CallTask receives the result together with the holder callback on the main thread.
        new ReactiveSource(1)
                .map(new ContactsPresenter(17, task))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new CallTask(task, callback, 21, false));
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
