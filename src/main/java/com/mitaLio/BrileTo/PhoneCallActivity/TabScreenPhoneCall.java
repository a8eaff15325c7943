/*
 * Runs the dialer's main tabbed screen, with five bottom tabs: favorites, recents, contacts,
 * keypad and settings. Each tab handler tints its tab and shows its panel, and the last choice is
 * saved under "tab_order" (1 for favorites through 5 for settings) and restored in onCreate.
 * onCreate also sends the user to DefultPhoneCall when the static referrerChecked flag is unset.
 * It registers content observers on contacts and the call log, built with this screen as their
 * ChangeListener, and starts the first loads of both. It then honours intent extras and tel:
 * links, and loads a banner ad when online. onDestroy tears down the observers, the ad and the
 * static loading dialog, while onPause and onResume forward to the banner.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import colors.ColorUtils;

import tabs.TabScreenConfig;

import tabs.ContactsState;

import app.brileto.listeners.ContactsLoadCallback;
import app.brileto.listeners.DialogDismissTask;
import app.brileto.listeners.TabClickListener;

import app.calls.ContactsPresenter;

import app.ads.remote.DialerUtils;

import app.dialer.ui.DialerKeypadController;
import app.dialer.ui.SearchBarController;

import prefs.AppSetIdState;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.bumptech.glide.ThemeListUrl;
import com.google.android.gms.internal.ads.SettingsPanel;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;

import app.observer.CallContactObserver;
import app.observer.ChangeListener;

import requests.RequestHelper;

import base.ObserverHost;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;
import ads.BannerAdView;

public class TabScreenPhoneCall extends ObserverHost implements ChangeListener {
    /**
     * Created in onCreate after the observers are registered. Every tab handler and onResume reads
     * or writes tab_order through it.
     */
    public AppSetIdState prefsHolder;
    public LinearLayout favTab, recentTab, keypadTab, contactsTab, settingsTab;
    public ImageView favIcon, recentIcon, contactsIcon, keypadIcon, settingsIcon;
    public TextView favLabel, recentLabel, contactsLabel, keypadLabel, settingsLabel;
    public ContactsState favoritesState;
    public TabScreenConfig recentsConfig;
    public SearchBarController contactsController;
    public CallContactObserver contactsObserver, callLogObserver;
    public DialerKeypadController keypadController;
    public SettingsPanel settingsPanel;
    /**
     * Static, so it is shared by every instance and reassigned by each onCreate from
     * ThemeListUrl.read.
     */
    public static String themeListUrl;
    public FrameLayout adContainer;
    public BannerAdView bannerAd;
    /**
     * Static, so each new instance replaces the dialog reference left by an earlier one; an
     * instance drops its own at destroy.
     */
    public static ProgressDialog adLoadingDialog;

    /**
     * Each tab handler follows the same order: save its tab_order value with a synchronous commit,
     * tint its tab through selectTab, then open its panel. Contacts is 3, matching the restore
     * switch in onCreate.
     */
    public void malamalllout_contact_click(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
        editor.putInt("tab_order", 3);
        editor.commit();
        selectTab(contactsIcon, contactsLabel);
        contactsController.showSearchBar();
    }

    /**
     * Favorites is tab_order 1. Its panel is shown by making it visible and raising it above its
     * siblings.
     */
    public void malamalllout_fav_click(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
        editor.putInt("tab_order", 1);
        editor.commit();
        selectTab(favIcon, favLabel);
        favoritesState.panelLayout.setVisibility(View.VISIBLE);
        favoritesState.panelLayout.bringToFront();
    }

    /**
     * Keypad is tab_order 4, the value onCreate falls back to when none is saved.
     */
    public void malamalllout_keypad_click(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
        editor.putInt("tab_order", 4);
        editor.commit();
        selectTab(keypadIcon, keypadLabel);
        keypadController.resetDialer();
    }

    /**
     * Recents is tab_order 2, the only value onResume reacts to.
     */
    public void malamalllout_recent_click(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
        editor.putInt("tab_order", 2);
        editor.commit();
        selectTab(recentIcon, recentLabel);
        recentsConfig.show();
    }

    /**
     * Settings is tab_order 5; onCreate's restore also lands here for any value outside 1 to 4.
     */
    public void malamalllout_setting_click(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
        editor.putInt("tab_order", 5);
        editor.commit();
        selectTab(settingsIcon, settingsLabel);
        SettingsPanel settings = settingsPanel;
        ((RelativeLayout) settings.panel).setVisibility(View.VISIBLE);
        ((RelativeLayout) settings.panel).bringToFront();
    }

    @Override
    public final void notifyChange(String change) {
        // "call" reloads the call log, any other change reloads contacts. A null change throws here.
        if (!change.equals("call"))
            new RequestHelper(this).loadContacts(new ContactsLoadCallback(this, 0));
        else
            new RequestHelper(this, 11).start(new ContactsPresenter(12, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Being the default dialer sets the static flag to true. This screen never sets it back to
        // false, so once true it stays true for the process.
        if (com.bumptech.glide.DefaultDialerCheck.isDefaultDialer(this)) {
            CallingApplication.referrerChecked = true;
        }
        if (Settings.canDrawOverlays(this)) {
            Boolean checked2 = CallingApplication.referrerChecked;
        }
        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            Boolean checked2 = CallingApplication.referrerChecked;
        }
        Boolean referrerChecked = CallingApplication.referrerChecked;
        // Without the flag, the user is sent to DefultPhoneCall. finish only schedules the close,
        // so the rest of onCreate still runs against this screen.
        if (!referrerChecked) {
            Intent intent = new Intent(this, DefultPhoneCall.class);
            startActivity(intent);
            finish();
        } else {
            referrerChecked = CallingApplication.referrerChecked;
        }
        setContentView(R.layout.test);
        try {
            // On failure themeListUrl keeps whatever value it already held.
            themeListUrl = ThemeListUrl.read();
        } catch (Exception e) {
        }

        favTab = findViewById(R.id.favLay);
        recentTab = findViewById(R.id.recentLay);
        keypadTab = findViewById(R.id.keypadLay);
        contactsTab = findViewById(R.id.contactLay);
        settingsTab = findViewById(R.id.settingLay);
        favIcon = findViewById(R.id.favImage);
        recentIcon = findViewById(R.id.recentImage);
        contactsIcon = findViewById(R.id.contactImage);
        keypadIcon = findViewById(R.id.keypadImage);
        settingsIcon = findViewById(R.id.settingImage);
        favLabel = findViewById(R.id.favText);
        recentLabel = findViewById(R.id.recentText);
        contactsLabel = findViewById(R.id.contactText);
        keypadLabel = findViewById(R.id.keypadText);
        settingsLabel = findViewById(R.id.settingText);
 

        // Favorites is tinted first; the restore of tab_order further down tints again.
        selectTab(favIcon, favLabel);
        contactsObserver = new CallContactObserver(this);
        try {
            // Contacts are watched without descendants, while the call log below is watched with
            // them. A registration failure for contacts is ignored.
            getApplicationContext().getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, false, contactsObserver);
        } catch (Exception e) {
        }

        callLogObserver = new CallContactObserver((ChangeListener) this);
        getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
        prefsHolder = new AppSetIdState(this, 2);
        // The recents config is wired field by field and stored in recentsConfig. The keypad
        // controller receives it, so it must be assigned before that controller is built.
        favoritesState = new ContactsState(this);
        TabScreenConfig recents = new TabScreenConfig(0);
        recents.activity = this;
        recents.prefs = prefsHolder;
        recents.mainLayout = findViewById(R.id.mainTabLay);
        recents.buttonGroup = findViewById(R.id.splashButtonGroup);
        recents.availableFrame = findViewById(R.id.availableSubListLay);
        recents.subscribedFrame = findViewById(R.id.subscribedListLay);
        recents.availableList = findViewById(R.id.noTrendBottomListView);
        recents.subscribedList = findViewById(R.id.subscribedBottomListView);
        recents.availableEmptyLayout = findViewById(R.id.noBottomTempListLay);
        recents.subscribedEmptyLayout = findViewById(R.id.subscribedEmptyListLay);
        ((SegmentedButtonGroup) recents.buttonGroup).setSelectionAnimationDuration(200);
        ((SegmentedButtonGroup) recents.buttonGroup).setOnPositionChangedListener(new ContactsPresenter(26, recents));
        recentsConfig = recents;
        contactsController = new SearchBarController(this);
        keypadController = new DialerKeypadController(this, recentsConfig);
        settingsPanel = new SettingsPanel(this);
        // The listener indices are not the tab_order values: keypad gets 3 and contacts gets 2.
        favTab.setOnClickListener(new TabClickListener(this, 0));
        recentTab.setOnClickListener(new TabClickListener(this, 1));
        keypadTab.setOnClickListener(new TabClickListener(this, 3));
        contactsTab.setOnClickListener(new TabClickListener(this, 2));
        settingsTab.setOnClickListener(new TabClickListener(this, 4));
        // Initial loads of contacts and the call log. These are the same requests notifyChange
        // makes, except the contacts callback index here is 1 rather than 0.
        new RequestHelper(this).loadContacts(new ContactsLoadCallback(this, 1));
        new RequestHelper(this, 11).start(new ContactsPresenter(12, this));
        // A default of 4 opens the keypad when nothing is saved. 5, or any other value outside 1
        // to 4, falls to the settings branch.
        int tabOrder = ((SharedPreferences) prefsHolder.preferences).getInt("tab_order", 4);
        if (tabOrder == 1) {
            selectTab(favIcon, favLabel);
            favoritesState.panelLayout.setVisibility(View.VISIBLE);
            favoritesState.panelLayout.bringToFront();
        } else if (tabOrder == 2) {
            selectTab(recentIcon, recentLabel);
            recentsConfig.show();
        } else if (tabOrder == 3) {
            selectTab(contactsIcon, contactsLabel);
            contactsController.showSearchBar();
        } else if (tabOrder == 4) {
            selectTab(keypadIcon, keypadLabel);
            keypadController.resetDialer();
        } else {
            selectTab(settingsIcon, settingsLabel);
            SettingsPanel settings = settingsPanel;
            ((RelativeLayout) settings.panel).setVisibility(View.VISIBLE);
            ((RelativeLayout) settings.panel).bringToFront();
        }

        // These extras are applied after the restore, so they override the saved tab for this
        // launch without saving it. If both are set, recents is selected last and wins.
        boolean fromContacts = getIntent().getBooleanExtra("checkContacts", false);
        boolean fromDialer = this.getIntent().getBooleanExtra("checkAddCall", false);
        if (fromContacts) {
            selectTab(contactsIcon, contactsLabel);
            contactsController.showSearchBar();
        }
        if (fromDialer) {
            selectTab(recentIcon, recentLabel);
            recentsConfig.show();
        }

        // When placeCall is set, the reminderNumber extra is dialled directly.
        if (getIntent().getBooleanExtra("placeCall", false)) {
            String phoneNumber = getIntent().getStringExtra("reminderNumber");

            DialerUtils.dialNumber(this, phoneNumber);
        }
        Intent intent;
        Uri data;
        intent = getIntent();
        String action = intent.getAction();
        String callAction = "android.intent.action.VIEW";
        // A tel: link opened from outside shows the keypad pre-filled with the number
        if ((callAction.equals(action) || "android.intent.action.DIAL".equals(action)) && intent.getData() != null) {
            data = intent.getData();
            if (String.valueOf(data).startsWith("tel:")) {
                // Unlike the extras above, a tel: link also saves tab_order 4, so the next launch
                // opens the keypad too.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
                editor.putInt("tab_order", 4);
                editor.commit();
                selectTab(keypadIcon, keypadLabel);
                keypadController.resetDialer();

                DialerKeypadController keypad = keypadController;
                // For "tel:12345" the scheme-specific part is "12345". It is put in the number
                // field and looked up as a contact name.
                String phone = data.getSchemeSpecificPart();
                keypad.suggestionBubble.setVisibility(View.GONE);
                keypad.numberField.setText(phone);
                keypad.lookupContactName(phone);
                keypad.deleteKey.setVisibility(View.VISIBLE);
                keypad.contactNameView.setVisibility(View.VISIBLE);
            }
        }

        try {
            if (CallingApplication.isOnline(this)) {
                // An indeterminate, non-cancellable dialog kept in the static field; it is created
                // only on the online path.
                adLoadingDialog = ProgressDialog.show(
                        this,
                        "",
                        "Please wait...",
                        true
                );
                adLoadingDialog.setCancelable(false);
                adLoadingDialog.setCanceledOnTouchOutside(false);
                adContainer = findViewById(R.id.ad_view_container);
                bannerAd = new BannerAdView(this);
                bannerAd.setAdUnitId(getString(R.string.banner_id));

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                // Before the first layout pass the container width is 0, so the screen width is
                // used instead. The ad width is in dp: for example, 1080 px at density 2.75 gives
                // 392.
                float widthPixels = adContainer.getWidth();
                if (widthPixels == 0) {
                    widthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (widthPixels / density);

                AdSizeFactory adSize = AdSizeFactory
                        .forWidth(this, adWidth);

                bannerAd.setAdSize(adSize);

                AdRequestBuilder
                        builder = new AdRequestBuilder(5);
                AdRequest adRequest = new AdRequest(builder);
                bannerAd.loadAd(adRequest);
                adContainer.addView(bannerAd);

                // The listener is attached after loadAd has already been called.
                bannerAd.setAdListener(new DialogDismissTask(3));
            } else {
                // Offline, no dialog or ad is created, and the ad layout's height parameter is set
                // to 0.
                View adLayout = findViewById(R.id.ad_layout);
                ViewGroup.LayoutParams params = adLayout.getLayoutParams();
                params.height = 0;
            }
        } catch (Exception e) {
            // Any failure while setting up the ad is rethrown unchecked, and so ends onCreate with
            // an uncaught exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each observer is unregistered only when non-null; a failure is rethrown unchecked.
        try {
            if (contactsObserver != null) {
                getContentResolver().unregisterContentObserver(contactsObserver);
            }
            if (callLogObserver != null) {
                getContentResolver().unregisterContentObserver(callLogObserver);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // Errors from tearing down the ad are swallowed, so the dialog release below still
            // runs.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        } catch (Exception ignored) {
        }
        // Only this screen's own dialog: a newer screen may hold the static by now.
        adLoadingDialog = DialerUtils.releaseOwnDialog(adLoadingDialog, this);
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        try {
            if (bannerAd != null) {
                bannerAd.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The default here is 1, not 4, but only the value 2 matters: recents is shown again
            // on every resume when it is the saved tab.
            boolean isRecentsTab = ((SharedPreferences) prefsHolder.preferences).getInt("tab_order", 1) == 2;
            if (isRecentsTab) {
                selectTab(recentIcon, recentLabel);
                recentsConfig.show();
            }
        } catch (Exception ignored) {
        }

        try {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets all five icons and labels to grey, then tints the given pair sky blue. All ten views
     * must be bound first, and onCreate binds them before its first call. An icon and label from
     * different tabs would both be tinted.
     */
    public final void selectTab(ImageView icon, TextView label) {
        int defaultColor = ColorUtils.getColor(this, R.color.grey_600);
        favIcon.setColorFilter(defaultColor);
        recentIcon.setColorFilter(defaultColor);
        contactsIcon.setColorFilter(defaultColor);
        keypadIcon.setColorFilter(defaultColor);
        settingsIcon.setColorFilter(defaultColor);
        favLabel.setTextColor(defaultColor);
        recentLabel.setTextColor(defaultColor);
        contactsLabel.setTextColor(defaultColor);
        keypadLabel.setTextColor(defaultColor);
        settingsLabel.setTextColor(defaultColor);
        int selectedColor = ColorUtils.getColor(this, R.color.sky_blue);
        icon.setColorFilter(selectedColor);
        label.setTextColor(selectedColor);
    }
}
