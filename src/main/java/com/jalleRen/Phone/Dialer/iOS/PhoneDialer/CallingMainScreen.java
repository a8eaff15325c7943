/*
 * Launch screen that shows a Lottie animation and decides where to go next. onCreate records in
 * preferences whether the app is the default dialer, and if it is, goes straight to
 * TabScreenPhoneCall. Otherwise it either loads an interstitial when the LoadAdShared flag is set,
 * or queues a consent-information update on the consent component's executor. loadInterstitial
 * falls back to openCallScreen when offline, and buildForm wires the consent form's providers and
 * runs it on the main thread. While resumed, receiverKey is registered with LocalBroadcaster for
 * ACTION_UPDATE_DATA, the broadcast PackageStatusReceiver sends.
 */
package com.jalleRen.Phone.Dialer.iOS.PhoneDialer;

import results.ResultCallback;

import tasks.ConsentTask;

import app.consent.ConsentFormListener;
import app.consent.ConsentInfoListener;
import app.consent.HdmiAudioReceiver;
import app.consent.MainScreenAdLoadCallback;
import app.consent.ResultLogger;

import di.DelegateSlot;
import di.SwitchingProvider;

import factory.InstanceFactory;

import app.work.AdLoader;

import provider.ComponentFactory;

import prefs.AppSetIdState;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.DefaultDialerCheck;
import com.google.android.gms.ads.MobileAds;
import com.mitaLio.BrileTo.PhoneCallActivity.DefultPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import userconsent.AppComponent;
import userconsent.ComponentHolder;
import userconsent.ConsentRunner;
import userconsent.ConsentUpdater;
import userconsent.DataSource;
import userconsent.ErrorBuilder;
import userconsent.FormBuilder;
import userconsent.FormData;
import userconsent.FormLoaderProvider;
import userconsent.MainThread;
import userconsent.ProviderRef;

import base.ObserverHost;

import java.util.ArrayList;

import ads.AdRequest;
import ads.AdRequestBuilder;

public class CallingMainScreen extends ObserverHost {

    /**
     * Assigned only on the consent path of onCreate; it stays null when the screen redirects or
     * loads an ad.
     */
    public ComponentHolder googleMobileAdsConsentManager;
    /**
     * Created in onCreate; openCallScreen reads it, so it must not run before onCreate has reached
     * that point.
     */
    public AppSetIdState appPrefs;
    /**
     * The same instance is the key for registering and unregistering, so onPause finds exactly the
     * records onResume added.
     */
    public final HdmiAudioReceiver receiverKey = new HdmiAudioReceiver(0);
    /**
     * Static, so it keeps the last created screen's view, and with it that activity, until it is
     * replaced or that screen is destroyed.
     */
    public static LottieAnimationView animationView;

    public final void loadInterstitial() {
        try {

            // Online, the interstitial loads with MainScreenAdLoadCallback; offline, the screen
            // moves on at once through openCallScreen.
            if (CallingApplication.isOnline(getApplicationContext())) {
                AdRequestBuilder builder = new AdRequestBuilder(5);
                AdRequest adRequest = new AdRequest(builder);
                AdLoader.load(this, getString(R.string.admob_interstitial_id), adRequest, new MainScreenAdLoadCallback(this, 0));


            } else {
                openCallScreen();
            }
        } catch (Exception e) {
            // Any failure, including an exception thrown by openCallScreen, is rethrown unchecked.
            throw new RuntimeException(e);
        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.animationcall);


        // Assigning the static field keeps this activity's view reachable until onDestroy clears
        // it.
        animationView = findViewById(R.id.animation_viewss);
        animationView.setAnimation(R.raw.lootie);
        animationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        animationView.setVisibility(View.VISIBLE);


        try {
            appPrefs = new AppSetIdState(this, 2);
            // "first_time_call" is rewritten on every launch from DefaultDialerCheck.isDefaultDialer: true when it returns
            // false, false when it returns true. The stored value therefore never carries over
            // between launches.
            if (!DefaultDialerCheck.isDefaultDialer(this)) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
                editor.putBoolean("first_time_call", true);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
                editor.putBoolean("first_time_call", false);
                editor.commit();
            }


            // first_time_call was just committed, so this branch runs exactly when isDefaultDialer
            // returned true.
            if (!((SharedPreferences) appPrefs.preferences).getBoolean("first_time_call", true)) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
                editor.putBoolean("First", true);
                editor.commit();
                Intent intent = new Intent(CallingMainScreen.this, TabScreenPhoneCall.class);
                // setFlags replaces all earlier flags and addFlags then adds CLEAR_TOP on top of
                // CLEAR_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Returning skips the ad and consent steps below, since this screen is finishing.
                return;

            } else if (((SharedPreferences) appPrefs.preferences).getBoolean("first_time_call", true)) {

                CallingApplication.isOnline(getApplicationContext());


            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        MobileAds.a(this, new ResultLogger(1));

        // The flag defaults to false, so unless it has been stored as true the consent path runs.
        if (getSharedPreferences("LoadAdShared", MODE_PRIVATE).getBoolean("getLoadAdShared", false)) {

            loadInterstitial();
        } else {

            ResultCallback params = new ResultCallback();

            ConsentFormListener onConsentFormLoadSuccessListener = new ConsentFormListener(CallingMainScreen.this);
            ConsentInfoListener onConsentFormLoadFailureListener = new ConsentInfoListener(CallingMainScreen.this);


            // The lock below guards updateRequested, so the flag is set under the same lock other
            // users of the holder take.
            googleMobileAdsConsentManager = (ComponentHolder) AppComponent.create(this).consentProvider.get();
            // Mark the consent update as requested, then run it on the component's executor
            synchronized (googleMobileAdsConsentManager.lock) {
                googleMobileAdsConsentManager.updateRequested = true;
            }
            ConsentUpdater component = googleMobileAdsConsentManager.component;
            ConsentTask task = new ConsentTask(component, this, params,
                    onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener, 4, false);
            // The task runs on the component's executor, not on the main thread, so onCreate does
            // not wait for it.
            component.executor.execute(task);
        }
    }

    public final void openCallScreen() {
        try {

            // A missing key counts as true, so this method acts unless the app was recorded as the
            // default dialer; when false it does nothing and the screen stays.
            if (((SharedPreferences) appPrefs.preferences).getBoolean("first_time_call", true)) {

                // Online and offline both start DefultPhoneCall with the same flags and finish
                // this screen.
                if (CallingApplication.isOnline(CallingMainScreen.this)) {

                    Intent intent = new Intent(CallingMainScreen.this, DefultPhoneCall.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {

                    Intent intent = new Intent(CallingMainScreen.this, DefultPhoneCall.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public final void buildForm() {
        ConsentFormListener onConsentFormDismissedListener = new ConsentFormListener(CallingMainScreen.this);
        ConsentInfoListener onConsentFormLoadFailureListener = new ConsentInfoListener(CallingMainScreen.this);

        // Getting the builder happens before the thread check, but the check runs before any form
        // data is read.
        FormBuilder builder = (FormBuilder) AppComponent.create(this).formProvider.get();
        Handler handler = MainThread.handler;
        // The form must be built on the main thread; any other thread throws
        // IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = (FormData) builder.formDataRef.get();
        // With no form data, the failure listener receives an error with the "No available form
        // can be built." message and the method returns without running anything.
        if (formData == null) {
            onConsentFormLoadFailureListener.h(new ErrorBuilder("No available form can be built.", 3).build());
            return;
        }
        // Wire the form's providers together, then run the form
        DelegateSlot componentSlot = (DelegateSlot) builder.componentProvider.get();
        AppComponent component = (AppComponent) componentSlot.delegate;
        InstanceFactory appFactory = component.instanceFactory;
        ProviderRef formProvider = ProviderRef.cached(new SwitchingProvider(9, appFactory));
        InstanceFactory formDataFactory = new InstanceFactory(formData);
        // The slot starts with a null delegate and is given to loaderFactory before it is filled.
        // This lets the loader and the runner provider below refer to each other.
        DelegateSlot runnerSlot = new DelegateSlot(6, false);
        InstanceFactory factory = component.instanceFactory;
        ProviderRef settingsProvider = component.settingsProvider;
        DataSource dataSource = component.dataSource;
        ProviderRef executorProvider = component.executor;
        ComponentFactory loaderFactory = new ComponentFactory(factory, formProvider, settingsProvider, dataSource,
                runnerSlot, executorProvider, 3);
        FormLoaderProvider loaderState = new FormLoaderProvider(formProvider, loaderFactory, 16, false);
        ProviderRef storeProvider = component.storeProvider;
        ProviderRef runnerProvider = ProviderRef.cached(new ComponentFactory(factory, storeProvider, formProvider,
                executorProvider, formDataFactory, loaderState, 2));
        // The slot may be filled only once; an already set delegate throws IllegalStateException.
        if (runnerSlot.delegate != null) {
            throw new IllegalStateException();
        }
        runnerSlot.delegate = runnerProvider;
        ((ConsentRunner) runnerSlot.get()).run(onConsentFormDismissedListener, onConsentFormLoadFailureListener);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static field lets the finished activity be collected.
        animationView = null;
    }

    @Override
    public final void onResume() {
        // Register the receiver for ACTION_UPDATE_DATA broadcasts
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        // Holding receivers as the lock keeps this update and the receiver's matching pass from
        // seeing half-added records.
        synchronized (broadcaster.receivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiverKey);
            ArrayList records = (ArrayList) broadcaster.receivers.get(receiverKey);
            // The list is created on first use. Each call adds one record, and onPause removes all
            // of them, so each resume and pause pair leaves none behind.
            if (records == null) {
                records = new ArrayList<>(1);
                broadcaster.receivers.put(receiverKey, records);
            }
            records.add(record);
            // Every action of the filter (here just ACTION_UPDATE_DATA) also indexes the record,
            // which is how a sender finds it by action.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) broadcaster.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcaster.actions.put(action, entries);
                }
                entries.add(record);
            }
        }
        super.onResume();

    }

    @Override
    public final void onPause() {
        // Unregister the receiver and drop its action entries
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        synchronized (broadcaster.receivers) {
            // Removing the key first returns all of this screen's records; null means nothing was
            // registered, for example when onPause runs without a matching onResume.
            ArrayList records = (ArrayList) broadcaster.receivers.remove(receiverKey);
            if (records != null) {
                // Walking backwards lets entries be removed by index without skipping the element
                // that shifts into the freed slot.
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList entries = (ArrayList) broadcaster.actions.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                ReceiverRecord entry = (ReceiverRecord) entries.get(k);
                                // Records are compared by receiver identity, so records of other
                                // receivers under the same action stay.
                                if (entry.receiver == receiverKey) {
                                    entry.dead = true;
                                    entries.remove(k);
                                }
                            }
                            // An action left with no records is removed so a later lookup for it
                            // returns null.
                            if (entries.size() <= 0) {
                                broadcaster.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();

    }
}
