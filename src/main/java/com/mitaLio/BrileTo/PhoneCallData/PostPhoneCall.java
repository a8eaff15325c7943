/*
 * Post-call screen for the number passed in the "number" extra. It shows the caller's name and
 * offers message, save contact, WhatsApp, block or unblock, and call back. Each action and close
 * path ends in finishAndRefresh, which starts a refresh thread and finishes the activity. The
 * screen keeps a static reference to itself that the action and lookup code uses as its context.
 * When online, it also shows a banner ad under a non-cancelable progress dialog and forwards
 * pause, resume and destroy to that ad view.
 */
package com.mitaLio.BrileTo.PhoneCallData;

import app.calls.ContactsPresenter;

import app.dialer.CallActionClickListener;

import app.ads.remote.DialerUtils;

import app.calls.CallTask;

import app.brileto.listeners.DialogDismissTask;

import app.core.DialogHelper;

import util.AppUtils;

import callbacks.ProxyTarget;

import refresh.RefreshRunnable;

import base.ObserverHost;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizeFactory;
import ads.BannerAdView;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import java.util.Locale;

import mainthread.MainThreadSchedulers;
import reactive.ReactiveSource;
import schedulers.BackgroundSchedulers;

public class PostPhoneCall extends ObserverHost {

    /**
     * Read from the intent in onCreate. The action methods call trim and equals on it directly, so
     * they need the extra to be present.
     */
    public String number;
    /**
     * Set in onCreate, so it always points at the most recently created screen, and cleared when
     * that screen is destroyed. Several methods use it instead of this.
     */
    public static PostPhoneCall instance;

    public ConstraintLayout rootLayout;
    public MaterialCardView infoCard;
    public RelativeLayout doneRow, notNowRow;
    public LinearLayout saveButton, whatsappButton, messageButton,
            blockButton;
    public AppCompatTextView callButton;
    public ImageView closeButton;
    public FrameLayout adContainer;
    public BannerAdView adView;
    public TextView nameText, numberText, blockLabel;
    public CircularContactView contactView;


    /**
     * Static, so it is shared by all screens and replaced by each newer screen that shows one.
     */
    public static ProgressDialog adLoadingDialog;

    public void sendSms(View view) {
        DialerUtils.sendSms(this, number);
        finishAndRefresh();
    }

    /**
     * Opens the system insert-contact form with the number prefilled. formatNumber returns null
     * when it cannot format for the default locale's country, in which case the trimmed number is
     * used. The finishActivityOnSaveCompleted extra asks the contacts app to return after saving.
     * This screen finishes whether or not the form opened.
     */
    public void supplaetryrs(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            String trimmedNumber = number.trim();
            String formattedNumber = PhoneNumberUtils.formatNumber(trimmedNumber, Locale.getDefault().getCountry());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, formattedNumber != null ? formattedNumber : trimmedNumber);
            PostPhoneCall.instance.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(PostPhoneCall.instance, (PostPhoneCall.instance.getString(R.string.no_app_found_to_create_contact)), Toast.LENGTH_SHORT).show();

        }

        finishAndRefresh();
    }

    public void unblockNumber(View view) {
        DialerUtils.unblockNumber(this, number);
        finishAndRefresh();
    }

    public void openWhatsApp(View view) {
        DialerUtils.openWhatsAppChat(this, number);
        finishAndRefresh();

    }


    public void blockNumber(View view) {
        DialerUtils.blockNumber(this, number);
        finishAndRefresh();

    }

    /**
     * The current block state decides which confirm dialog appears, so one button toggles between
     * block and unblock.
     */
    public void confirmBlockToggle(View view) {
        if (DialerUtils.isNumberBlocked(this, number)) {
            DialogHelper.showConfirmDialog(this, "Unblock " + number + " ?", "Unblock", null,
                    new CallActionClickListener(this, 2));
            return;
        }
        DialogHelper.showConfirmDialog(this, "Block " + number + " ?", "Block", null,
                new CallActionClickListener(this, 3));
    }

    /**
     * An empty number skips dialing, but both paths close the screen.
     */
    public void callNumber(View view) {
        if (!number.equals("")) {
            DialerUtils.dialNumber(instance, number);
            closeAfterDial(view);
            return;
        }
        closeAfterDial(view);
    }

    public void closeAfterDial(View view) {
        finishAndRefresh();
    }

    public void closeScreen(View view) {
        finishAndRefresh();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_phone_call);
        // The transparent decor background lets whatever lies behind the activity show around its
        // content.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // Must be set before updateCallerName, which takes its context and preferences from
        // instance. Setting it later would make a first screen fail the lookup.
        instance = this;
        rootLayout = findViewById(R.id.rootLayout);

        contactView = findViewById(R.id.callerPhoto);
        nameText = findViewById(R.id.callerName);
        numberText = findViewById(R.id.callerNumber);
        blockLabel = findViewById(R.id.callerLabel);

        closeButton = findViewById(R.id.closeIcon);

        saveButton = findViewById(R.id.btnSupplaetry);
        whatsappButton = findViewById(R.id.btnSeonlickvioews);
        messageButton = findViewById(R.id.btnOpenmediaplers);
        blockButton = findViewById(R.id.btnAddbloclist);

        callButton = findViewById(R.id.btnViewapps);

        infoCard = findViewById(R.id.infoCard);
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        // Both fields start as the raw number and are overwritten by updateCallerName when a name
        // is found.
        nameText.setText(number);
        numberText.setText(number);
        // Lookup failures, for example a SecurityException without contacts permission, are
        // caught, leaving the number on screen.
        try {
            updateCallerName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeButton.setOnClickListener(new CallActionClickListener(this, 4));
        messageButton.setOnClickListener(new CallActionClickListener(this, 8));
        blockButton.setOnClickListener(new CallActionClickListener(this, 6));
        whatsappButton.setOnClickListener(new CallActionClickListener(this, 9));
        saveButton.setOnClickListener(new CallActionClickListener(this, 5));
        callButton.setOnClickListener(new CallActionClickListener(this, 7));
        CallTask callerInfoTask = new CallTask(getApplicationContext());
        ContactsPresenter contactsPresenter = new ContactsPresenter(19, this);
        new ReactiveSource(1).a(new ProxyTarget(17, callerInfoTask))
                .e(BackgroundSchedulers.a).b(MainThreadSchedulers.a()).c(new CallTask(callerInfoTask, contactsPresenter, 25, false));

        doneRow = findViewById(R.id.firstOptionRow);
        notNowRow = findViewById(R.id.secondOptionRow);
        doneRow.setOnClickListener(new CallActionClickListener(this, 0));
        notNowRow.setOnClickListener(new CallActionClickListener(this, 1));

        try {
            if (CallingApplication.isOnline(this)) {

                // Non-cancelable both by back and by outside touch, so it stays up until code
                // dismisses it.
                adLoadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
                adLoadingDialog.setCancelable(false);
                adLoadingDialog.setCanceledOnTouchOutside(false);
                adContainer = findViewById(R.id.native_add_view_container);
                adView = new BannerAdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_id));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // Views have zero width before the first layout pass, as here in onCreate, so the
                // screen width is used. The value is converted to dp: 1080 px at density 2.75
                // gives 392.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);
                AdSizeFactory adSize = AdSizeFactory.a(this, adWidth);
                adView.setAdSize(adSize);
                AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
                AdRequest adRequest = new AdRequest(requestBuilder);

                adView.b(adRequest);
                adContainer.addView(adView);

                adView.setAdListener(new DialogDismissTask(4));

            } else {
                findViewById(R.id.adsLay).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any ad setup failure is rethrown unchecked, so it crashes onCreate rather than being
            // logged.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        // adView exists only if the online branch ran. Its errors are ignored so destruction
        // always reaches super.
        try {
            if (adView != null) {
                adView.a();
            }
        } catch (Exception ignored) {

        }
        // A newer screen may hold both statics by now; only this screen's own are dropped.
        if (instance == this) {
            instance = null;
            adLoadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                adView.c();
            }
        } catch (Exception ignored) {

        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.d();
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Each call starts a new thread running the shared RefreshRunnable instance. finish runs even
     * if the thread fails to start, and runs again in the outer catch if the first finish threw.
     */
    public final void finishAndRefresh() {
        try {
            try {
                Thread thread = new Thread(RefreshRunnable.INSTANCE);
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();

            }
            finish();
        } catch (Exception ignored) {
            ignored.printStackTrace();
            finish();
        }
    }

    /**
     * Name priority: contact display name, then the stored "InComingName". With neither, the
     * number is shown as the name over "Unknown Number", with the add-to-contacts card.
     */
    public final void updateCallerName() {
        // When called from onCreate, instance is this same screen.
        Context context = PostPhoneCall.instance;
        String incomingNumber = this.number;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String contactName = null;

        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        // The match is exact string equality on the stored number. A contact saved as "+1 555 123
        // 4567" does not match an incoming "+15551234567".
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
        String[] selectionArgs = new String[]{incomingNumber};

        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null);

            // If several contacts share the number, only the first row's name is used.
            if (cursor != null && cursor.moveToFirst()) {

                contactName = cursor.
                        getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            }
        } finally {
            // The finally block closes the cursor even when the query throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (contactName != null) {
            infoCard.setVisibility(View.GONE);
            // With a known name the add-contact card is hidden, and a 10 dp bottom padding
            // replaces it.
            rootLayout.setPadding(0, 0, 0, AppUtils.dpToPx(10));
            nameText.setText(contactName);
        } else {
            SharedPreferences sharedPreferences = PostPhoneCall.instance.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Used only when no contact matched. A null value falls through to the unknown-number
            // layout.
            String displayName = sharedPreferences.getString("InComingName", null);

            if (displayName != null) {
                infoCard.setVisibility(View.GONE);
                rootLayout.setPadding(0, 0, 0, AppUtils.dpToPx(10));
                nameText.setText(displayName);
            } else {
                infoCard.setVisibility(View.VISIBLE);
                rootLayout.setPadding(0, 0, 0, 0);
                nameText.setText(incomingNumber);
                numberText.setText("Unknown Number");
            }
        }
    }
}
