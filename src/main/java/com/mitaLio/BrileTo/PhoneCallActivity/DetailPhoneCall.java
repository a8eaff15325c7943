/*
 * Shows the detail screen for one contact or caller, in one of two modes chosen by the show_logs
 * extra. In log mode the contact id is looked up from phone_number and up to 20 recent call rows
 * are listed. Otherwise the id comes from the contact_id extra and the call card is hidden.
 * onCreate binds views and click listeners, and onResume rebuilds everything and starts two
 * background loads for that id. The message, call, WhatsApp and email handlers read phoneNumbers
 * and emailAddresses, which onResume clears each time. Delete and block go through confirm dialogs
 * before deleteContact, blockNumber or unblockNumber run.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import compat.ContactDeleteCompat;

import app.brileto.listeners.DetailAppBarScaleListener;
import app.brileto.listeners.ContactCopyLongClickListener;
import app.brileto.listeners.DetailButtonClickListener;
import app.brileto.listeners.DialOrEmailSelectListener;
import app.brileto.listeners.MessageSelectListener;
import app.brileto.listeners.TouchAlphaListener;

import app.core.DialogHelper;

import app.ads.remote.DialerUtils;

import util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.calls.CallTask;
import app.calls.ContactsPresenter;
import requests.RequestHelper;
import loaders.ContactLoader;

import com.bumptech.glide.DefaultDialerCheck;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import base.ObserverHost;

import model.CallLogEntry;
import model.CallLogRecord;

import java.util.ArrayList;

public class DetailPhoneCall extends ObserverHost {

    public AppBarLayout appBarLayout;
    public RelativeLayout rootLayout;
    public MaterialTextView titleText;
    public CircularContactView contactAvatar;
    public LinearLayout messageButtonLayout;
    public LinearLayout callButtonLayout;
    public LinearLayout whatsappButtonLayout;
    public LinearLayout emailButtonLayout;
    public AppCompatImageView messageIcon;
    public AppCompatImageView callIcon;
    public AppCompatImageView whatsappIcon;
    public AppCompatImageView emailIcon;
    public MaterialCardView detailsCard;
    public MaterialCardView contactCard;
    public MaterialCardView actionCard;
    public TextView editContactButton;
    public MaterialTextView nameText;
    public MaterialTextView createContactText;
    public MaterialTextView shareContactText;
    public MaterialTextView addToExistingText;
    public MaterialTextView favouriteText;
    public MaterialTextView deleteContactText;
    public MaterialTextView blockText;
    /**
     * Flipped by the favourites click handler; it starts false, so the first click stars the
     * contact unless something else sets it before.
     */
    public boolean isFavourite;
    /**
     * Read from the phone_number extra and used for blocking, direct dialing and prefilling new or
     * edited contacts; it is null if the extra is absent.
     */
    public String phoneNumber;
    /**
     * Only read when show_logs is false, where it becomes resolvedContactId on each resume.
     */
    public String contactIdExtra;
    /**
     * Recomputed in every onResume. deleteContact parses it with Long.parseLong outside any catch,
     * so a null or non-numeric id throws there, while the edit handler turns the same failure into
     * a toast.
     */
    public String resolvedContactId;
    /**
     * Sharing acts only while this is non-null; no code in this class assigns it.
     */
    public String lookupKey;
    public boolean showLogs;
    /**
     * Colour the block label goes back to after an unblock.
     */
    public final int redColor = Color.RED;

    /**
     * Raw lists; the handlers cast each element to String, so only strings may be added.
     */
    public final ArrayList phoneNumbers = new ArrayList();
    public final ArrayList emailAddresses = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_phonecall);
        appBarLayout = findViewById(R.id.appbar);
        rootLayout = findViewById(R.id.malamallcallerdetails_layout_root);
        titleText = findViewById(R.id.malamalltext_title);
        contactAvatar = findViewById(R.id.caller_screen_contact_image);
        messageButtonLayout = findViewById(R.id.malamalllout_message);
        callButtonLayout = findViewById(R.id.malamalllout_call);
        whatsappButtonLayout = findViewById(R.id.malamalllout_whatsapp);
        emailButtonLayout = findViewById(R.id.malamalllout_email);
        messageIcon = findViewById(R.id.malamallimg_msg);
        callIcon = findViewById(R.id.malamallimg_call);
        whatsappIcon = findViewById(R.id.malamallimg_whatsapp);
        emailIcon = findViewById(R.id.malamallimg_email);
        detailsCard = findViewById(R.id.malamallcard_details);
        contactCard = findViewById(R.id.malamallcard_contact_details);
        actionCard = findViewById(R.id.malamallcard_more_details);
        editContactButton = findViewById(R.id.malamalltext_edit_contact);
        nameText = findViewById(R.id.malamallcaller_name);
        createContactText = findViewById(R.id.malamalltxt_contact_details_add_contact);
        shareContactText = findViewById(R.id.malamalltxt_contact_details_share_number);
        addToExistingText = findViewById(R.id.malamalltxt_contact_details_add_contact_to_existing);
        favouriteText = findViewById(R.id.malamalltxt_option_add_favourites);
        deleteContactText = findViewById(R.id.malamalltxt_option_delete_contact);
        blockText = findViewById(R.id.malamalltxt_option_block_contact);
        // Read before the mode branch because both modes use the number.
        phoneNumber = getIntent().getStringExtra("phone_number");
        showLogs = getIntent().getBooleanExtra("show_logs", false);
        if (showLogs) {
            detailsCard.setVisibility(View.VISIBLE);
        } else {
            detailsCard.setVisibility(View.GONE);
            contactIdExtra = getIntent().getStringExtra("contact_id");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contactCard.getLayoutParams();
            // With the call card gone, the contact card takes 8dp side margins and a 5dp top
            // margin and no bottom margin.
            params.setMargins(AppUtils.dpToPx(8), AppUtils.dpToPx(5), AppUtils.dpToPx(8), 0);
            contactCard.setLayoutParams(params);
        }
        titleText.setText(getIntent().getStringExtra("title"));
        contactAvatar.setTextSize(33.0F);
        // The starting sizes are read once here and handed to the app-bar listener as the
        // full-size values it scales from.
        float _originalNameSize = nameText.getTextSize();
        float _originalAvatarTextSize = contactAvatar.getTextView().getTextSize();
        appBarLayout.addOnOffsetChangedListener(new DetailAppBarScaleListener(this, _originalNameSize, _originalAvatarTextSize));
        rootLayout.setOnTouchListener(new TouchAlphaListener(this, 0));
        // Click codes 1 to 12 each go to one view below; codes 13 to 15 are given to the confirm
        // dialogs further down.
        rootLayout.setOnClickListener(new DetailButtonClickListener(this, 1));
        editContactButton.setOnTouchListener(new TouchAlphaListener(this, 1));
        editContactButton.setOnClickListener(new DetailButtonClickListener(this, 2));
        nameText.setOnLongClickListener(new ContactCopyLongClickListener(this, 1));
        messageButtonLayout.setOnClickListener(new DetailButtonClickListener(this, 3));
        callButtonLayout.setOnClickListener(new DetailButtonClickListener(this, 4));
        whatsappButtonLayout.setOnClickListener(new DetailButtonClickListener(this, 5));
        emailButtonLayout.setOnClickListener(new DetailButtonClickListener(this, 6));
        createContactText.setOnClickListener(new DetailButtonClickListener(this, 7));
        addToExistingText.setOnClickListener(new DetailButtonClickListener(this, 8));
        shareContactText.setOnClickListener(new DetailButtonClickListener(this, 9));
        favouriteText.setOnClickListener(new DetailButtonClickListener(this, 10));
        deleteContactText.setOnClickListener(new DetailButtonClickListener(this, 11));
        blockText.setOnClickListener(new DetailButtonClickListener(this, 12));

    }

    /**
     * Runs on every return to the screen, so the lists, call rows and contact data are rebuilt
     * each time. If the DefaultDialerCheck.isDefaultDialer check fails, DefultPhoneCall is opened instead. The return skips all
     * loading below.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!DefaultDialerCheck.isDefaultDialer(this)) {
            startActivity(new Intent(this, DefultPhoneCall.class));
            finish();
            return;
        }
        // Both lists are emptied on every resume so entries from an earlier visit are not kept
        // alongside new ones.
        phoneNumbers.clear();
        emailAddresses.clear();
        // The id is chosen again on each resume, so in log mode a contact created since the last
        // visit can be found.
        if (showLogs) {
            resolvedContactId = DialerUtils.findContactId(this, phoneNumber);
        } else {
            resolvedContactId = contactIdExtra;
        }
        try {
            if (showLogs) {
                LinearLayout _callContainer = findViewById(R.id.malamalllout_call_container);
                // Old rows are removed first; without this each resume would append another copy
                // of the call list.
                _callContainer.removeAllViews();
                // Requires a "contact" extra holding a CallLogEntry. A missing extra or one of
                // another type is rethrown below as an unchecked exception.
                ArrayList _callList = ((CallLogEntry) getIntent().getExtras().getSerializable("contact")).records;
                // Show at most the 20 most recent calls
                for (int i = 0; i < 20 && i < _callList.size(); i++) {
                    CallLogRecord _record = (CallLogRecord) _callList.get(i);
                    View _view = getLayoutInflater().inflate(R.layout.item_call, null);
                    _callContainer.addView(_view);
                    View _dividerView = _view.findViewById(R.id.malamallview_divider);
                    MaterialTextView _clockTextView = _view.findViewById(R.id.malamalltxt_call_clock);
                    _clockTextView.setText(DialerUtils.formatCallTime(_record.date));
                    TextView _typeTextView = _view.findViewById(R.id.malamalltxt_cal_number);
                    String _callerTypeText = "";
                    int _typeCode = _record.type;
                    // Codes 1, 2, 3, 5 and 6 each get their own label; any other value, such as 4,
                    // shows plain "Call".
                    if (_typeCode == 2) {
                        _callerTypeText = "Outgoing Call";
                    } else if (_typeCode == 1) {
                        _callerTypeText = "Incoming Call";
                    } else if (_typeCode == 3) {
                        _callerTypeText = "Missed Call";
                    } else if (_typeCode == 5) {
                        _callerTypeText = "Rejected Call";
                    } else if (_typeCode == 6) {
                        _callerTypeText = "Blocked Call";
                    } else {
                        _callerTypeText = "Call";
                    }
                    _typeTextView.setText(_callerTypeText);
                    MaterialTextView _durationTextView = _view.findViewById(R.id.malamalltxt_call_time_stamp);
                    _durationTextView.setText(_record.duration);
                    // The divider is hidden only under the list's last record. With 25 records the
                    // loop stops at i = 19, never reaching 24, so the 20th row keeps its divider.
                    if (i == _callList.size() - 1) {
                        _dividerView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception _e) {
            // Any failure while building rows, including a bad cast or missing extra, ends resume
            // with an unchecked exception.
            throw new RuntimeException(_e);
        }
        // Load the contact data in the background and deliver the results on the main thread
        String _contactId = resolvedContactId;
        // A new loader is made on every resume with loaded false, no name or photo and an empty
        // details list, so no result from an earlier resume carries over.
        ContactLoader _loader = new ContactLoader();
        _loader.loaded = false;
        _loader.name = null;
        _loader.photoUri = null;
        _loader.details = new ArrayList<>();
        _loader.context = this;
        _loader.contactId = _contactId;
        DialOrEmailSelectListener _contactListener = new DialOrEmailSelectListener(this, 0);
        o4.b_2 _contactSource = new reactive.ReactiveSource(1).a(new ContactsPresenter(15, _loader));
        o4.f_2 _ioScheduler = schedulers.BackgroundSchedulers.a;
        _contactSource.e(_ioScheduler).b(mainthread.MainThreadSchedulers.a()).c(new CallTask(_loader, _contactListener, 19, false));
        String _requestContactId = resolvedContactId;
        // Second, independent load for the same id, built the same way but with RequestHelper and
        // reporting to a MessageSelectListener.
        RequestHelper _requestHelper = new RequestHelper(this, _requestContactId);
        MessageSelectListener _requestListener = new MessageSelectListener(this, 1);
        new reactive.ReactiveSource(1).a(new ContactsPresenter(18, _requestHelper)).e(_ioScheduler).b(mainthread.MainThreadSchedulers.a())
                .c(new CallTask(_requestHelper, _requestListener, 24, false));
    }

    public void deleteContact(View _view) {
        String contactIdText = resolvedContactId ;
        // Parsed before any query, so a bad id throws before the provider is touched.
        long _contactId = Long.parseLong(contactIdText);
        ContentResolver _contentResolver = getContentResolver();
        Uri _phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Reads the lookup key from the first phone row of the contact; a contact with no phone
        // rows gets the key "Unknown".
        Cursor _cursor = _contentResolver.query(_phoneUri, null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactIdText} , null);
        String _lookupKey;
        try {
            if (_cursor.moveToFirst()) {
                _lookupKey = _cursor.getString(
                        _cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                _cursor.close();
            } else {
                _lookupKey = "Unknown";
                _cursor.close();
            }
        } catch (Throwable e) {
            // On failure the cursor is still closed, any close error is attached as suppressed,
            // and the first error is rethrown.
            if (_cursor != null) {
                try {
                    _cursor.close();
                } catch (Throwable ignored) {
                    e.addSuppressed(ignored);
                }
            }
            throw e;
        }

        // The lookup URI pairs the numeric id with the key read above.
        Uri _contactUri = ContactsContract.Contacts.getLookupUri(_contactId, _lookupKey);
        int _deletedRecords = 0;
        try {
            // Delete all rows from the phone table with this id
            _deletedRecords = getContentResolver().delete(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{ String.valueOf(contactIdText ) }
            );
            // Then delete the contact itself through its lookup URI. On API 30 and above the
            // delete goes through ContactDeleteCompat; below that it goes straight to the resolver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                _deletedRecords = ContactDeleteCompat.delete(
                        getContentResolver(),
                        _contactUri
                );
            } else {
                _deletedRecords = getContentResolver().delete(_contactUri, null, null);
            }
        } catch (Exception e) {

            // If the phone-row delete or the first contact delete throws, the contact delete is
            // tried once more; an exception here is not caught.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                _deletedRecords = ContactDeleteCompat.delete(
                        getContentResolver(),
                        _contactUri
                );
            } else {
                _deletedRecords = getContentResolver().delete(_contactUri, null, null);
            }
        }
        // The count is not used further; the screen closes in both branches.
        if (_deletedRecords == 0) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * Runs when "Block N ?" is confirmed: blocks the number and turns the label into the green
     * "unblock" offer; unblockNumber does the reverse.
     */
    public void blockNumber(View _view) {
        DialerUtils.blockNumber(this, phoneNumber);
        blockText.setText(getResources().getString(R.string.unblock_contact));
        blockText.setTextColor(getResources().getColor(R.color.green, null));
    }

    /**
     * Reverses blockNumber: unblocks phoneNumber and puts back the "block" label in redColor.
     */
    public void unblockNumber(View _view) {
        DialerUtils.unblockNumber(this, phoneNumber);
        blockText.setText(getResources().getString(R.string.block_contact));
        blockText.setTextColor(redColor);
    }

    /**
     * Dials the number from the intent extra, not an entry from phoneNumbers.
     */
    public void dialPhoneNumber(View _view) {
        DialerUtils.dialNumber(this, phoneNumber);
    }

    /**
     * Opens the system insert-or-edit picker with the number prefilled; if no app handles it, a
     * toast is shown instead.
     */
    public void malamalltxt_contact_details_add_contact_to_existing_click(View _view) {
        try {
            Intent _intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            _intent.setType("vnd.android.cursor.item/contact");
            _intent.putExtra("finishActivityOnSaveCompleted", true);
            _intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            startActivity(_intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.cant_resolve_this_action), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Zero numbers does nothing, one dials directly, and two or more open a "Dial call in" choice
     * dialog; the same pattern is used for SMS, WhatsApp and email below.
     */
    public void malamalllout_call_click(View _view) {
        if (phoneNumbers.size() == 0) return;
        if (phoneNumbers.size() == 1) {
            DialerUtils.dialNumber(this, (String) phoneNumbers.get(0));
        } else {
            DialogHelper.showChoiceDialog(this, "Dial call in", phoneNumbers, new DialOrEmailSelectListener(this, 2));
        }
    }

    public void malamalllout_message_click(View _view) {
        if (phoneNumbers.size() == 0) return;
        if (phoneNumbers.size() == 1) {
            DialerUtils.sendSms(this, (String) phoneNumbers.get(0));
        } else {
            DialogHelper.showChoiceDialog(this, "Send SMS to", phoneNumbers, new MessageSelectListener(this, 2));
        }
    }

    public void malamalllout_email_click(View _view) {
        if (emailAddresses.size() == 0) return;
        if (emailAddresses.size() == 1) {
            DialerUtils.sendEmail(this, (String) emailAddresses.get(0));
        } else {
            DialogHelper.showChoiceDialog(this, "Send email in", emailAddresses, new DialOrEmailSelectListener(this, 1));
        }
    }

    public void malamalllout_whatsapp_click(View _view) {
        if (phoneNumbers.size() == 0) return;
        if (phoneNumbers.size() == 1) {
            DialerUtils.openWhatsAppChat(this, (String) phoneNumbers.get(0));
        } else {
            DialogHelper.showChoiceDialog(this, "Send WhatsApp SMS or Call in", phoneNumbers, new MessageSelectListener(this, 0));
        }
    }

    /**
     * Shares the contact as a vCard stream built from the lookup key.
     */
    public void malamalltxt_contact_details_share_number_click(View _view) {
        if (lookupKey != null) {
            Uri _contactsUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                lookupKey);
            Intent _intent = new Intent(Intent.ACTION_SEND);
            _intent.setType("text/x-vcard");
            _intent.putExtra(Intent.EXTRA_STREAM, _contactsUri);
            startActivity(_intent);
        }
    }

    /**
     * Opens a new-contact form with phoneNumber filled in; a missing contacts app leads to the
     * same toast as above.
     */
    public void malamalltxt_contact_details_add_contact_click(View _view) {
        try {
            Intent _intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            _intent.putExtra("finishActivityOnSaveCompleted", true);
            _intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            startActivity(_intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.cant_resolve_this_action), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * The local flag flips first, then the starred value is written as 0 or 1, and the label then
     * offers the opposite action.
     */
    public void malamalltxt_option_add_favourites_click(View _view) {
        if (isFavourite) {
            isFavourite = false;
            DialerUtils.setContactStarred(this, resolvedContactId, 0);
            favouriteText.setText(getResources().getString(R.string.add_favourites));
        } else {
            isFavourite = true;
            DialerUtils.setContactStarred(this, resolvedContactId, 1);
            favouriteText.setText(getResources().getString(R.string.remove_favourites));
        }
    }

    public void malamalltext_edit_contact_click(View _view) {
        // Any failure, including an id that does not parse, ends in a toast instead of the editor.
        try {
            Intent _editContactIntent = new Intent(Intent.ACTION_EDIT);
            _editContactIntent.setData(
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            Long.parseLong(resolvedContactId)));
            _editContactIntent.putExtra("finishActivityOnSaveCompleted", true);
            startActivity(_editContactIntent);
        } catch (Exception _e) {
            Toast.makeText(this, getString(R.string.cant_resolve_this_action), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Block state is checked again on every click, so the dialog always offers the opposite of the
     * current state: code 14 is for unblock and code 15 for block.
     */
    public void malamalltxt_option_block_contact_click(View _view) {
        if (DialerUtils.isNumberBlocked(this, phoneNumber )) {
            DialogHelper.showConfirmDialog(this, "Unblock " + phoneNumber  + " ?", "Unblock", null, new DetailButtonClickListener(this, 14));
        } else {
            DialogHelper.showConfirmDialog(this, "Block " + phoneNumber  + " ?", "Block", null, new DetailButtonClickListener(this, 15));
        }
    }


    public void malamalltxt_option_delete_contact_click(View _v) {
        // The question uses the name currently displayed; only confirming passes code 13 on.
        DialogHelper.showConfirmDialog(this,
                "Are you sure you want to delete " + nameText.getText().toString() + " ?", "Delete",
                "Cancel", new DetailButtonClickListener(this, 13));
    }

    @Override
    public final void onBackPressed() {
        // Plays the slide-out transition and finishes without calling super.onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

}
