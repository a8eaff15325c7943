/*
 * Bundles several unrelated callbacks into one class, with the final `kind` chosen by each
 * constructor deciding which role an instance plays. `target` and `payload` hold the collaborators
 * for that role and are cast to the expected types at each use. The roles include reading and
 * writing a work database, filling contact detail, post-call and blocked-number screens when a
 * load completes, and parsing MPEG stream data to register table readers or find a seek position.
 * Other roles handle quick-reply and reminder choices, forward work states to a live value and a
 * future, fail pending task sources, and build labelled strings. Each role relies on the
 * constructor that set `kind` also having placed the right objects in `target` and `payload`, or a
 * cast fails.
 */
package app.calls;

import compat.ResourceColors;

import extractor.BitReader;
import extractor.InputSource;
import extractor.SeekResult;
import extractor.TimestampSeeker;
import extractor.TrackOutputs;

import mpeg.PackHeaders;
import mpeg.ProgramMapReader;
import mpeg.TableSectionReader;
import mpeg.TablePayloadReader;
import mpeg.TrackIdSource;
import mpeg.TransportStreamReader;

import media.ParsableByteArray;
import media.MediaUtil;
import media.TimestampShifter;

import operation.WorkFailure;
import operation.WorkOperation;
import operation.WorkSuccess;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

import observers.ResultObserver;

import disposables.Cancelable;

import selection.ItemSelectListener;

import loaders.ContactLoader;

import contacts.ContactDetail;
import model.ContactRecord;

import results.ListPair;
import requests.RequestHelper;

import presenters.ListPairPresenter;
import presenters.ListPairReceiver;

import controls.CallActionController;

import apps.InstalledApps;

import availability.ApiAvailability;
import availability.ApiOptions;

import futures.SettableResult;

import workdb.EntityWriter;
import workdb.WorkEntity;

import sqlstore.SqlQuery;

import typefaces.FontResult;

import dispatch.DispatchRunnable;

import handlers.ResultRunnable;

import textwatch.EditTextWatcher;
import textwatch.WatcherEditableFactory;

import bytes.BytePeeker;

import geometry.EdgeInsets;

import bitmaps.CenterTransform;
import bitmaps.SampleStrategy;

import api.internal.ApiStatusException;

import app.ads.remote.DialerUtils;
import app.brileto.listeners.BlockClickListener;
import app.brileto.listeners.BlockCallHolder;
import app.brileto.listeners.CallActionClickListener;
import app.brileto.listeners.ContactCopyLongClickListener;
import app.brileto.listeners.CopyLongClickListener;
import app.brileto.listeners.DetailButtonClickListener;
import app.brileto.listeners.MessageSelectListener;
import app.brileto.listeners.DialOrEmailSelectListener;
import app.calllog.ui.BlockedContactsAdapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.SharedHelpers;
import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;
import com.mitaLio.BrileTo.PhoneCallServicesMore.Phone_Notification.ReminderBroadcastReceiver;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An instance is usable only through the methods that match its `kind`; calling another role's
 * method casts `target` or `payload` to a type it does not hold and throws ClassCastException.
 */
public final class CallTask implements WorkOperation, TimestampSeeker, TablePayloadReader, CompletionListener, ResultObserver, ItemSelectListener {
    /**
     * Fixed at construction; onComplete, onItemSelected, onError and toString switch on it, and
     * the other methods assume it implicitly through their casts.
     */
    public final int kind;
    /**
     * Not final, so a role may reassign it; its type depends entirely on `kind` (a list, a parser,
     * a stream reader, a future, another CallTask and so on).
     */
    public Object payload;
    public Object target;

    private final void onStateFirst(Cancelable state) {
    }

    private final void onStateSecond(Cancelable state) {
    }

    private final void onStateThird(Cancelable state) {
    }

    private final void onStateFourth(Cancelable state) {
    }

    private final void onStateFifth(Cancelable state) {
    }

    private final void onStateSixth(Cancelable state) {
    }

    private final void reportFailure(Throwable error) {
    }

    private final void reportCancel(Throwable error) {
    }

    /**
     * Returns the ids of work specs whose dependency row names `prerequisiteId`; `target` must be
     * the WorkDatabase_Impl passed to a database constructor.
     */
    public ArrayList getDependentIds(String prerequisiteId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.target;
        SqlQuery query = SqlQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        // A null id is bound as SQL NULL, and `prerequisite_id=NULL` never evaluates true in SQL,
        // so null input yields an empty list rather than an error.
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(prerequisiteId, 1);
        }
        // The thread check runs before the query so a call on a forbidden thread fails before any
        // cursor is opened.
        database.checkThread();
        Cursor cursor = database.query(query);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            // Closing the cursor and then releasing the statement in `finally` pairs every
            // `acquire` with a release, even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Looks up one numeric preference by key and returns null both when no row matches and when
     * the stored column is NULL.
     */
    public Long getLongPreference(String key) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.target;
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(key, 1);
        database.checkThread();
        Cursor cursor = database.query(query);
        try {
            Long value = null;
            // Only the first row is read; `isNull` distinguishes a stored NULL from a real 0,
            // which `getLong` alone would return for both.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = Long.valueOf(cursor.getLong(0));
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same shape as getDependentIds but over the tag table; DISTINCT means a tag attached twice to
     * the same spec appears once.
     */
    public ArrayList getTagsForWorkSpec(String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.target;
        SqlQuery query = SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workSpecId, 1);
        }
        database.checkThread();
        Cursor cursor = database.query(query);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
            return tags;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Appends one "name=value" text to the list in `target` (kind 17), which toString later joins;
     * for example addEntry("size", 3) adds "size=3", and a null value becomes "size=null" through
     * String.valueOf.
     */
    public void addEntry(String name, Object value) {
        ((ArrayList) this.target).add(SharedHelpers.concat(name, "=", String.valueOf(value)));
    }

    /**
     * Runs when a background load finishes and writes its result into the screen held in `target`;
     * kinds 19, 20, 21, 23 and 24 have their own branches, and every other kind falls to the
     * default branch, which expects a ContactsPresenter.
     */
    @Override
    public final void onComplete() {
        String displayName = null;
        String emptyLetter = "";
        switch (this.kind) {
            case 19:
                // Kind 19: the loader carries the detail entries, a favourite flag, a lookup key
                // and an optional photo, which are copied onto the detail screen before its views
                // are rebuilt.
                ContactLoader contactDetails = (ContactLoader) this.payload;
                ArrayList entries = (ArrayList) contactDetails.details;
                boolean favourite = contactDetails.loaded;
                String lookupKey = (String) contactDetails.name;
                Bitmap photo = (Bitmap) contactDetails.photoUri;
                DialOrEmailSelectListener dialOrEmailListener = (DialOrEmailSelectListener) this.target;
                DetailPhoneCall detailPhoneCall = dialOrEmailListener.call;
                ArrayList phoneNumbers = detailPhoneCall.phoneNumbers;
                detailPhoneCall.isFavourite = favourite;
                detailPhoneCall.lookupKey = lookupKey;
                // When the screen is not showing logs the name is found through the resolved
                // contact id in the phone data rows; otherwise it is found by filtering contacts
                // by the raw phone number.
                if (!detailPhoneCall.showLogs) {
                    String[] selectionArgs = {detailPhoneCall.resolvedContactId};
                    Cursor contactCursor = detailPhoneCall.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", selectionArgs, null);
                    try {
                        if (contactCursor.moveToFirst()) {
                            // Only the first matching row is used, so a contact with several phone
                            // rows still yields a single display name.
                            displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                        }
                        contactCursor.close();
                    } catch (Throwable error) {
                        if (contactCursor != null) {
                            try {
                                contactCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                } else {
                    String phoneNumber = detailPhoneCall.phoneNumber;
                    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                    String[] lookupProjection = {"_id", "number", "display_name"};
                    Cursor lookupCursor = detailPhoneCall.getContentResolver().query(lookupUri, lookupProjection, null, null, null);
                    try {
                        if (lookupCursor.moveToFirst()) {
                            // Index 2 is "display_name" in the projection built just above.
                            displayName = lookupCursor.getString(2);
                        }
                        lookupCursor.close();
                    } catch (Throwable error) {
                        if (lookupCursor != null) {
                            try {
                                lookupCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                }
                // With no matching contact the title shows the number itself, so the screen never
                // has an empty title.
                if (displayName == null) {
                    detailPhoneCall.nameText.setText(detailPhoneCall.phoneNumber);
                } else {
                    detailPhoneCall.nameText.setText(displayName);
                }
                // Avatar choice: no contact gives the pin drawable, a loaded photo wins next, and
                // otherwise a letter is drawn on a coloured circle.
                if (displayName == null) {
                    detailPhoneCall.contactAvatar.getImageView().setImageResource(R.drawable.person_pin);
                } else if (photo != null) {
                    detailPhoneCall.contactAvatar.setImageBitmap(photo);
                } else {
                    // A found but empty name gets the letter "U"; a name such as "anna" gets "A",
                    // uppercased with the default locale.
                    if (TextUtils.isEmpty(displayName)) {
                        CircularContactView unknownAvatar = detailPhoneCall.contactAvatar;
                        Resources unknownResources = detailPhoneCall.getResources();
                        unknownAvatar.setLetter("U", ResourceColors.getColor(unknownResources, R.color.caller_unknown_bg_color, null));
                    } else {
                        CircularContactView letterAvatar = detailPhoneCall.contactAvatar;
                        String letter = !TextUtils.isEmpty(displayName) ? displayName.substring(0, 1).toUpperCase(Locale.getDefault()) : emptyLetter;
                        Resources resources = detailPhoneCall.getResources();
                        letterAvatar.setLetter(letter, ResourceColors.getColor(resources, R.color.caller_unknown_bg_color, null));
                    }
                    detailPhoneCall.contactAvatar.setTextSize(33.0f);
                }
                // The favourite row's text follows the loader's flag, using separate strings for
                // the favourite and not-favourite states.
                if (favourite) {
                    detailPhoneCall.favouriteText.setText(detailPhoneCall.getResources().getString(R.string.contact_favourite));
                } else {
                    detailPhoneCall.favouriteText.setText(detailPhoneCall.getResources().getString(R.string.contact_remove_favourite));
                }
                LinearLayout detailLayout = (LinearLayout) detailPhoneCall.findViewById(R.id.linearDetailLayout);
                // Rows from an earlier completion are removed first so the list is rebuilt rather
                // than appended to.
                detailLayout.removeAllViews();
                // A saved contact with entries enables call, message and WhatsApp, clears their
                // grey filters, and shows edit, share, favourite and delete while hiding create,
                // add-to-existing and block.
                if (entries.size() != 0) {
                    detailPhoneCall.messageButtonLayout.setEnabled(true);
                    detailPhoneCall.callButtonLayout.setEnabled(true);
                    detailPhoneCall.whatsappButtonLayout.setEnabled(true);
                    detailPhoneCall.messageIcon.setColorFilter(null);
                    detailPhoneCall.callIcon.setColorFilter(null);
                    detailPhoneCall.whatsappIcon.setColorFilter(null);
                    detailPhoneCall.editContactButton.setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.createContactText.getParent()).setVisibility(View.GONE);
                    ((View) detailPhoneCall.addToExistingText.getParent()).setVisibility(View.GONE);
                    ((View) detailPhoneCall.shareContactText.getParent()).setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.favouriteText.getParent()).setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.deleteContactText.getParent()).setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.blockText.getParent()).setVisibility(View.GONE);
                    detailPhoneCall.contactCard.setVisibility(View.VISIBLE);
                    int entryIndex = 0;
                    while (entryIndex < entries.size()) {
                        ContactDetail entry = (ContactDetail) entries.get(entryIndex);
                        // Each entry's value is also collected into phoneNumbers, which the action
                        // buttons read later.
                        phoneNumbers.add(entry.value);
                        View row = detailPhoneCall.getLayoutInflater().inflate(R.layout.layout_detail_contact, null);
                        detailLayout.addView(row);
                        MaterialTextView title = (MaterialTextView) row.findViewById(R.id.txt_title);
                        MaterialTextView txtDetail = (MaterialTextView) row.findViewById(R.id.txt_detail);
                        MaterialTextView txt = (MaterialTextView) row.findViewById(R.id.txt);
                        AppCompatImageView keyIcon = (AppCompatImageView) row.findViewById(R.id.icon_vpn_key);
                        // txt is hidden in both branches. The key icon and its click listener are
                        // set up only when DefaultDialerCheck.isDefaultDialer returns true.
                        if (!com.bumptech.glide.DefaultDialerCheck.isDefaultDialer(detailPhoneCall)) {
                            txt.setVisibility(View.GONE);
                        } else {
                            txt.setVisibility(View.GONE);
                            if (entry.blocked) {
                                keyIcon.setBackgroundResource(R.drawable.ic_vpn_key);
                            } else {
                                keyIcon.setBackgroundResource(R.drawable.ic_vpn_lock_dark);
                            }
                            keyIcon.setOnClickListener(new BlockClickListener(detailPhoneCall, entry, txt, keyIcon));
                        }
                        title.setText(entry.label);
                        txtDetail.setText(entry.value);
                        // Phone rows use mode 0 on their click and long-click listeners; the
                        // e-mail rows in kind 24 use mode 1 with the same listener classes.
                        row.setOnClickListener(new CallActionClickListener(detailPhoneCall, entry, 0));
                        row.setOnLongClickListener(new CopyLongClickListener(detailPhoneCall, entry, 0));
                        entryIndex++;
                    }
                } else if (!detailPhoneCall.showLogs) {
                    // No entries and no logs: the three action buttons are disabled and tinted
                    // with the blank colour so they look inactive.
                    detailPhoneCall.messageButtonLayout.setEnabled(false);
                    detailPhoneCall.callButtonLayout.setEnabled(false);
                    detailPhoneCall.whatsappButtonLayout.setEnabled(false);
                    detailPhoneCall.messageIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                    detailPhoneCall.callIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                    detailPhoneCall.whatsappIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                } else {
                    // No entries but logs shown means the number has no saved entries here, so the
                    // contact-management options are swapped for create and add-to-existing.
                    detailPhoneCall.editContactButton.setVisibility(View.GONE);
                    ((View) detailPhoneCall.createContactText.getParent()).setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.addToExistingText.getParent()).setVisibility(View.VISIBLE);
                    ((View) detailPhoneCall.shareContactText.getParent()).setVisibility(View.GONE);
                    ((View) detailPhoneCall.favouriteText.getParent()).setVisibility(View.GONE);
                    ((View) detailPhoneCall.deleteContactText.getParent()).setVisibility(View.GONE);
                    if (!com.bumptech.glide.DefaultDialerCheck.isDefaultDialer(detailPhoneCall)) {
                        ((View) detailPhoneCall.blockText.getParent()).setVisibility(View.GONE);
                    } else {
                        ((View) detailPhoneCall.blockText.getParent()).setVisibility(View.VISIBLE);
                        // A number that is already blocked is offered "unblock" from the start.
                        if (DialerUtils.isNumberBlocked(detailPhoneCall, detailPhoneCall.phoneNumber)) {
                            detailPhoneCall.blockText.setText(R.string.unblock_contact);
                            detailPhoneCall.blockText.setTextColor(detailPhoneCall.getResources().getColor(R.color.green, null));
                        }
                    }
                    // The logged number is added only when present; together with anything already
                    // in phoneNumbers this decides below whether the action buttons are enabled.
                    String loggedNumber = detailPhoneCall.phoneNumber;
                    if (loggedNumber != null) {
                        phoneNumbers.add(loggedNumber);
                    }
                    detailPhoneCall.contactCard.setVisibility(View.GONE);
                    // A single "Mobile" row with the raw number stands in for the missing contact
                    // entries; its divider and extra text are hidden.
                    View missCallView = detailPhoneCall.getLayoutInflater().inflate(R.layout.layout_detail_contact_misscall, null);
                    detailLayout.addView(missCallView);
                    View divider = missCallView.findViewById(R.id.divider_vertical);
                    ((MaterialTextView) missCallView.findViewById(R.id.txt)).setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    ((MaterialTextView) missCallView.findViewById(R.id.txt_title)).setText("Mobile");
                    ((MaterialTextView) missCallView.findViewById(R.id.txt_detail)).setText(detailPhoneCall.phoneNumber);
                    missCallView.setOnClickListener(new DetailButtonClickListener(detailPhoneCall, 0));
                    missCallView.setOnLongClickListener(new ContactCopyLongClickListener(detailPhoneCall, 0));
                    // For example, a null number with an empty phoneNumbers list leaves the call,
                    // message and WhatsApp buttons disabled and greyed.
                    if (phoneNumbers.size() != 0) {
                        detailPhoneCall.messageButtonLayout.setEnabled(true);
                        detailPhoneCall.callButtonLayout.setEnabled(true);
                        detailPhoneCall.whatsappButtonLayout.setEnabled(true);
                        detailPhoneCall.messageIcon.setColorFilter(null);
                        detailPhoneCall.callIcon.setColorFilter(null);
                        detailPhoneCall.whatsappIcon.setColorFilter(null);
                    } else {
                        detailPhoneCall.messageButtonLayout.setEnabled(false);
                        detailPhoneCall.callButtonLayout.setEnabled(false);
                        detailPhoneCall.whatsappButtonLayout.setEnabled(false);
                        detailPhoneCall.messageIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                        detailPhoneCall.callIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                        detailPhoneCall.whatsappIcon.setColorFilter(detailPhoneCall.getResources().getColor(R.color.blank, null));
                    }
                }
                break;
            // Kinds 20 and 23 pass the pair's first and second lists straight on to the presenter
            // or receiver.
            case 20:
                ((ListPairPresenter) this.target).show((ArrayList) ((ListPair) this.payload).first, (ArrayList) ((ListPair) this.payload).second);
                break;
            case 21:
                BlockCallHolder blockCallHolder = (BlockCallHolder) this.target;
                // `payload` is another CallTask whose own `payload` is the list of blocked
                // numbers, as built by the kind 22 constructor.
                ArrayList blockedNumbers = (ArrayList) ((CallTask) this.payload).payload;
                BlockCallPhoneCall blockCallPhoneCall = blockCallHolder.call;
                BlockedContactsAdapter currentAdapter = blockCallPhoneCall.blockedAdapter;
                // The first result creates the adapter and sets the list's empty view and layout
                // manager; later results reuse that adapter and only replace its list before
                // calling c().
                if (currentAdapter == null) {
                    blockCallPhoneCall.blockedList.setEmptyView(blockCallPhoneCall.emptyLayout);
                    blockCallPhoneCall.blockedList.setLayoutManager(new LinearLayoutManager(1));
                    BlockedContactsAdapter newAdapter = blockCallPhoneCall.blockedAdapter = new BlockedContactsAdapter(blockCallPhoneCall, blockedNumbers);
                    blockCallPhoneCall.blockedList.setAdapter(newAdapter);
                } else {
                    currentAdapter.contacts = blockedNumbers;
                    currentAdapter.c();
                }
                break;
            default:
                // Default branch: `payload` is a CallTask holding ContactRecord results, and the
                // presenter's `target` is the post-call screen to update.
                ContactsPresenter contactsPresenter = (ContactsPresenter) this.target;
                ArrayList contacts = (ArrayList) ((CallTask) this.payload).payload;
                PostPhoneCall postPhoneCall = (PostPhoneCall) contactsPresenter.target;
                // An empty result list closes the post-call screen through finishAndRefresh;
                // otherwise the photo and the block label are refreshed.
                if (contacts.size() != 0) {
                    ContactRecord firstContact = (ContactRecord) contacts.get(0);
                    String rawContactData = firstContact.data;
                    if (rawContactData != null) {
                        rawContactData.equals("");
                    }
                    com.bumptech.glide.RequestManager glideRequests = com.bumptech.glide.Glide.d(postPhoneCall.getApplicationContext());
                    Context applicationContext = postPhoneCall.getApplicationContext();
                    String number = postPhoneCall.number;
                    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    String[] projection = {"display_name", "_id"};
                    // The number is resolved to a contact id through the phone lookup filter; a
                    // null cursor leaves the id null.
                    Cursor idCursor = applicationContext.getContentResolver().query(lookupUri, projection, null, null, null);
                    String contactId = null;
                    if (idCursor != null) {
                        // The loop keeps overwriting, so with several matches the last row's id is
                        // the one used.
                        while (idCursor.moveToNext()) {
                            contactId = idCursor.getString(idCursor.getColumnIndexOrThrow("_id"));
                        }
                        idCursor.close();
                    }
                    // The pin drawable is the default bitmap, replaced only when the contact has a
                    // photo stream.
                    Bitmap contactPhoto = BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.person_pin);
                    if (contactId != null) {
                        try {
                            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId).longValue());
                            // The photo stream is closed after decoding; an IOException is printed
                            // and the default bitmap stays.
                            InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(applicationContext.getContentResolver(), contactUri);
                            if (photoStream != null) {
                                contactPhoto = BitmapFactory.decodeStream(photoStream);
                            }
                            if (photoStream != null) {
                                photoStream.close();
                            }
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                    com.bumptech.glide.RequestBuilder loadOptions = glideRequests.f(contactPhoto);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) loadOptions.transform(SampleStrategy.CENTER, new CenterTransform())).f(R.drawable.person_pin)).D(postPhoneCall.contactView.getImageView());
                    if (!InstalledApps.isInstalled("com.whatsapp")) {
                        InstalledApps.isInstalled("com.whatsapp.w4b");
                    }
                    postPhoneCall.blockButton.setVisibility(View.VISIBLE);
                    // The block label offers unblock for a number that is already blocked and
                    // block otherwise.
                    if (DialerUtils.isNumberBlocked(postPhoneCall, postPhoneCall.number)) {
                        postPhoneCall.blockLabel.setText(postPhoneCall.getResources().getString(R.string.contact_unblock));
                    } else {
                        postPhoneCall.blockLabel.setText(postPhoneCall.getResources().getString(R.string.contact_block));
                    }
                } else {
                    postPhoneCall.finishAndRefresh();
                }
                break;
            case 23:
                ((ListPairReceiver) this.target).show((ArrayList) ((ListPair) this.payload).first, (ArrayList) ((ListPair) this.payload).second);
                break;
            // The payload is the contact's RequestHelper; its third slot holds the e-mails, and
            // every entry is appended to emailAddresses.
            case 24:
                MessageSelectListener messageListener = (MessageSelectListener) this.target;
                ArrayList emails = (ArrayList) ((RequestHelper) this.payload).third;
                DetailPhoneCall emailScreen = messageListener.call;
                // With no e-mails the e-mail button is disabled and greyed and the action card is
                // hidden; otherwise rows are rebuilt from scratch.
                if (emails.size() != 0) {
                    emailScreen.emailButtonLayout.setEnabled(true);
                    emailScreen.emailIcon.setColorFilter(null);
                    emailScreen.actionCard.setVisibility(View.VISIBLE);
                    LinearLayout emailLayout = (LinearLayout) emailScreen.findViewById(R.id.emailDetailLayout);
                    emailLayout.removeAllViews();
                    int emailIndex = 0;
                    while (emailIndex < emails.size()) {
                        ContactDetail emailEntry = (ContactDetail) emails.get(emailIndex);
                        emailScreen.emailAddresses.add(emailEntry.value);
                        View emailRow = emailScreen.getLayoutInflater().inflate(R.layout.layout_detail_contact_misscall, null);
                        emailLayout.addView(emailRow);
                        MaterialTextView emailTitle = (MaterialTextView) emailRow.findViewById(R.id.txt_title);
                        MaterialTextView emailDetail = (MaterialTextView) emailRow.findViewById(R.id.txt_detail);
                        MaterialTextView emailText = (MaterialTextView) emailRow.findViewById(R.id.txt);
                        View emailDivider = emailRow.findViewById(R.id.divider_vertical);
                        // The divider is hidden only on the last row; with three e-mails the first
                        // two rows keep theirs.
                        if (emailIndex == emails.size() - 1) {
                            emailDivider.setVisibility(View.GONE);
                        }
                        emailText.setVisibility(View.GONE);
                        emailTitle.setText(emailEntry.label);
                        emailDetail.setText(emailEntry.value);
                        emailRow.setOnClickListener(new CallActionClickListener(emailScreen, emailEntry, 1));
                        emailRow.setOnLongClickListener(new CopyLongClickListener(emailScreen, emailEntry, 1));
                        emailIndex++;
                    }
                } else {
                    emailScreen.emailButtonLayout.setEnabled(false);
                    emailScreen.emailIcon.setColorFilter(emailScreen.getResources().getColor(R.color.blank, null));
                    emailScreen.actionCard.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void init(TimestampShifter shifter, TrackOutputs outputs, TrackIdSource trackIds) {
    }

    /**
     * Removes the source in `target` from the map held by the CallTask in `payload` once its task
     * completes.
     */
    @Override
    public final void onTaskComplete(PendingTask task) {
        ((Map) ((CallTask) this.payload).payload).remove((TaskSource) this.target);
    }

    /**
     * Kind 11: reads one table section and registers a section reader for each program it lists,
     * keyed by PID in the stream reader's `readers`.
     */
    @Override
    public final void consume(ParsableByteArray parser) {
        TransportStreamReader streamReader = (TransportStreamReader) this.payload;
        SparseArray readers = streamReader.readers;
        BitReader bitReader = (BitReader) this.target;
        // Only a section whose first byte is 0 and whose next byte has its top bit set is parsed;
        // any other section is ignored entirely.
        if (parser.readUnsignedByte() == 0 && (parser.readUnsignedByte() & 128) != 0) {
            // Skips the remaining fixed header bytes so the parser sits on the first 4-byte
            // program entry.
            parser.skip(6);
            // Each entry is 4 bytes and leftover bytes are dropped by integer division; 14 bytes
            // left gives 3 entries.
            int programCount = parser.bytesLeft() / 4;
            for (int programIndex = 0; programIndex < programCount; programIndex++) {
                parser.readBytes(bitReader.data, 0, 4);
                // The 4 entry bytes are copied into the reader's buffer and read from bit 0,
                // giving a 16-bit program number, 3 skipped bits and a 13-bit PID.
                bitReader.setPosition(0);
                int programNumber = bitReader.readBits(16);
                bitReader.skipBits(3);
                // Program number 0 carries no PID to register, so its 13 bits are skipped.
                if (programNumber == 0) {
                    bitReader.skipBits(13);
                } else {
                    int pid = bitReader.readBits(13);
                    // A PID is registered only once; a duplicate entry neither replaces the reader
                    // nor increments remainingPmtCount twice.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new TableSectionReader(new ProgramMapReader(streamReader, pid)));
                        streamReader.remainingPmtCount++;
                    }
                }
            }
            // In mode 2 the reader at key 0 stays registered; in any other mode it is removed once
            // this section has been processed.
            if (streamReader.mode == 2) {
                return;
            }
            readers.remove(0);
        }
    }

    /**
     * Re-wraps the search buffer around the shared empty array, dropping any bytes left from a
     * previous seek.
     */
    @Override
    public final void onSeekFinished() {
        ParsableByteArray parser = (ParsableByteArray) this.payload;
        byte[] emptyBytes = MediaUtil.EMPTY_BYTES;
        parser.wrap(emptyBytes.length, emptyBytes);
    }

    @Override
    public final void onSubscribe(Cancelable cancelable) {
    }

    /**
     * Kind 10: peeks a window after the input position, finds pack headers that carry timestamps,
     * and picks a byte offset near `targetTimestamp` without consuming input.
     */
    @Override
    public final SeekResult seekTimestamp(InputSource input, long targetTimestamp) throws IOException {
        long position = input.getPosition();
        // The window is at most 20000 bytes and shrinks near the end; at position 10000 of a
        // 15000-byte input it is 5000 bytes.
        int searchLength = (int) Math.min(20000L, input.getLength() - position);
        ParsableByteArray parser = (ParsableByteArray) this.payload;
        parser.resize(searchLength);
        input.peekFully(parser.data, 0, searchLength);
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        // -9223372036854775807 serves as the "no timestamp" sentinel throughout; both readScr and
        // SeekResult use it.
        long lastScrTimestamp = -9223372036854775807L;
        while (parser.bytesLeft() >= 4) {
            // The scan advances one byte at a time until the 4-byte value at the cursor equals
            // 442, which this method treats as a pack start.
            if (BytePeeker.readInt(parser.position, parser.data) != 442) {
                parser.skip(1);
                continue;
            }
            parser.skip(4);
            long scr = PackHeaders.readScr(parser);
            if (scr != -9223372036854775807L) {
                // Raw clock values are adjusted by the TimestampShifter in `target` before being
                // compared with the target.
                long adjusted = ((TimestampShifter) this.target).adjust(scr);
                if (adjusted > targetTimestamp) {
                    // If the first timestamp in the window is already past the target, result type
                    // -1 reports that timestamp with the window start; otherwise the offset of the
                    // last earlier timestamp is returned.
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, adjusted, position);
                    }
                    return new SeekResult(0, -9223372036854775807L, position + lastScrPosition);
                }
                // A timestamp less than 100000 below the target counts as close enough; with
                // target 500000 a pack at 450000 is accepted immediately.
                if (adjusted + 100000L > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, position + parser.position);
                }
                // The stored position is the parser position just after the timestamp was read,
                // not the pack's first byte.
                lastScrPosition = parser.position;
                lastScrTimestamp = adjusted;
            }
            // The limit is captured so any truncated structure below can jump straight to the end
            // of the window, which also ends the outer loop.
            int limit = parser.limit;
            // Skip the rest of the pack: header stuffing, optional system header and PES packets
            skipPack: {
                if (parser.bytesLeft() < 10) {
                    parser.setPosition(limit);
                } else {
                    parser.skip(9);
                    // After 9 fixed bytes, the low 3 bits of the next byte give how many stuffing
                    // bytes follow, 0 to 7.
                    int stuffingLength = parser.readUnsignedByte() & 7;
                    if (parser.bytesLeft() < stuffingLength) {
                        parser.setPosition(limit);
                    } else {
                        parser.skip(stuffingLength);
                        if (parser.bytesLeft() >= 4) {
                            // A 443 value marks an optional header whose 2-byte length is read and
                            // skipped as a whole.
                            if (BytePeeker.readInt(parser.position, parser.data) == 443) {
                                parser.skip(4);
                                int headerLength = parser.readUnsignedShort();
                                if (parser.bytesLeft() < headerLength) {
                                    parser.setPosition(limit);
                                    break skipPack;
                                }
                                parser.skip(headerLength);
                            }
                            while (parser.bytesLeft() >= 4) {
                                int startCode = BytePeeker.readInt(parser.position, parser.data);
                                // Packets are skipped while the start word begins with the
                                // 0x000001 prefix; 442 or 441 ends the pack, as does any word
                                // without the prefix.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                parser.skip(4);
                                if (parser.bytesLeft() < 2) {
                                    parser.setPosition(limit);
                                    break;
                                }
                                int packetLength = parser.readUnsignedShort();
                                // Each packet's 2-byte length is skipped, clamped to the limit; a
                                // length of 300 with 100 bytes left lands exactly on the limit.
                                parser.setPosition(Math.min(parser.limit, parser.position + packetLength));
                            }
                        } else {
                            parser.setPosition(limit);
                        }
                    }
                }
            }
            // Records where this pack's parsing stopped so a result can point just past the last
            // pack examined.
            lastPackEnd = parser.position;
        }
        // When every timestamp found was too early, result type -2 reports the last one with the
        // end of the last pack.
        if (lastScrTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastScrTimestamp, position + lastPackEnd);
        }
        return SeekResult.NO_RESULT;
    }

    /**
     * Handles a choice from a picker, where -100 stands for the extra option outside the array in
     * `target`.
     */
    @Override
    public final void onItemSelected(int choice) {
        switch (this.kind) {
            case 27:
                CallActionController callActionController = (CallActionController) this.payload;
                String[] replies = (String[]) this.target;
                // Kind 27: the controller is completed with null first, then a messaging screen is
                // opened for the caller's number.
                if (choice == -100) {
                    callActionController.complete(null);
                    Call call = callActionController.call;
                    // Each step of the chain from call to handle to number is null-checked, so a
                    // missing handle simply skips the messaging screen.
                    if (call != null && call.getDetails() != null && callActionController.call.getDetails().getHandle() != null && callActionController.call.getDetails().getHandle().getSchemeSpecificPart() != null) {
                        String number = callActionController.call.getDetails().getHandle().getSchemeSpecificPart();
                        Context context = callActionController.context;
                        try {
                            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("sms", number, null));
                            // NEW_TASK is required when the context is not an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("sms_body", "");
                            context.startActivity(intent);
                        } catch (Exception sendError) {
                            // If sending fails, a VIEW intent for the same sms URI is tried; both
                            // failures are printed, not rethrown.
                            try {
                                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.fromParts("sms", number, null));
                                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(viewIntent);
                            } catch (Exception viewError) {
                                viewError.printStackTrace();
                            }
                            sendError.printStackTrace();
                        }
                    }
                } else {
                    // Any other choice completes the controller with the canned reply at that
                    // index of the array.
                    callActionController.complete(replies[choice]);
                }
                break;
            default:
                // Default kind: schedules a reminder alarm for the caller's number and then
                // completes the controller with null.
                CallActionController reminderController = (CallActionController) this.payload;
                long[] delays = (long[]) this.target;
                Context reminderContext = reminderController.context;
                Intent reminderIntent = new Intent(reminderContext, ReminderBroadcastReceiver.class);
                reminderIntent.putExtra("reminderNumber", reminderController.call.getDetails().getHandle().getSchemeSpecificPart());
                // Request code 0 with the same receiver yields the same PendingIntent each time, so
                // a new reminder replaces the earlier alarm and its number extra.
                PendingIntent broadcast = PendingIntent.getBroadcast(reminderContext, 0, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) reminderContext.getSystemService(Context.ALARM_SERVICE);
                // -100 means one hour (3600000 ms); any other choice uses that entry of the delay
                // array, so 600000 gives ten minutes.
                if (choice == -100) {
                    // RTC_WAKEUP measures against wall-clock time, and AlarmManager.set may
                    // deliver late because the system batches such alarms.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000L, broadcast);
                } else {
                    long delay = delays[choice];
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, broadcast);
                }
                reminderController.complete(null);
                break;
        }
    }

    /**
     * Runs the EntityWriter in `payload` inside one database transaction.
     */
    public final void insertItem(WorkEntity entity) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.target;
        database.checkThread();
        // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            ((EntityWriter) this.payload).insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void onNext(Object value) {
        String result = (String) value;
    }

    /**
     * Kinds 23 and 24 drop errors silently; every other kind prints the stack trace.
     */
    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 19:
                error.printStackTrace();
                break;
            case 20:
                error.printStackTrace();
                break;
            case 21:
                error.printStackTrace();
                break;
            case 23:
            case 24:
                break;
            default:
                error.printStackTrace();
                break;
        }
    }

    /**
     * The text depends on `kind`: kind 9 labels the two insets as bounds, kind 17 joins the
     * entries added by addEntry, and any other kind uses Object's default.
     */
    @Override
    public final String toString() {
        int kind = this.kind;
        if (kind == 9) {
            return "Bounds{lower=" + ((EdgeInsets) this.target) + " upper=" + ((EdgeInsets) this.payload) + "}";
        }
        if (kind != 17) {
            return super.toString();
        }
        // The list in `target` is joined with ", " after the owner's simple class name; an owner
        // of class Foo with entries "a=1" and "b=2" gives "Foo{a=1, b=2}".
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.payload.getClass().getSimpleName());
        sb.append('{');
        ArrayList parts = (ArrayList) this.target;
        int size = parts.size();
        for (int index = 0; index < size; index++) {
            sb.append((String) parts.get(index));
            if (index < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Moves a font result onto the thread of the Handler in `payload` so the presenter receives it
     * there.
     */
    public void onFontResult(FontResult result) {
        Handler handler = (Handler) this.payload;
        ContactsPresenter presenter = (ContactsPresenter) this.target;
        int status = result.status;
        // Status 0 posts the loaded typeface; any other status posts only the status code.
        if (status == 0) {
            Typeface typeface = result.typeface;
            handler.post(new DispatchRunnable(presenter, 8, typeface));
            return;
        }
        handler.post(new ResultRunnable(presenter, status, 1));
    }

    /**
     * Posts each state to the live value, then settles the future on success or failure; any other
     * state, such as in progress, updates only the live value.
     */
    public void publishState(operation.WorkState state) {
        SettableResult future = (SettableResult) this.payload;
        ((MutableLiveData) this.target).postValue(state);
        if (state instanceof WorkSuccess) {
            future.set((WorkSuccess) state);
            return;
        }
        if (state instanceof WorkFailure) {
            future.setError(((WorkFailure) state).cause);
        }
    }

    /**
     * Takes copies of both maps while holding each map's own lock, then walks the copies, so no
     * lock is held during the callbacks.
     */
    public void dispatchResult(boolean force, Status status) {
        HashMap pending;
        synchronized ((Map) this.target) {
            pending = new HashMap((Map) this.target);
        }
        HashMap sources;
        synchronized ((Map) this.payload) {
            sources = new HashMap((Map) this.payload);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Every source flagged true, or every source when `force` is set, is failed with an
        // ApiStatusException built from `status`.
        for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                ((TaskSource) entry.getKey()).setError(new ApiStatusException(status));
            }
        }
    }

    /**
     * Argument order is target, kind, payload; the four-argument form below takes payload first,
     * and its boolean is not stored.
     */
    public CallTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public CallTask(Object payload, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 17 keeps the owner only for its class name; addEntry fills the list and toString joins
     * it.
     */
    public CallTask(Object owner) {
        this.kind = 17;
        this.payload = owner;
        this.target = new ArrayList();
    }

    /**
     * Kind 22 pairs an empty list with the blocked-calls screen.
     */
    public CallTask(BlockCallPhoneCall blockCallPhoneCall) {
        this.kind = 22;
        this.payload = new ArrayList();
        this.target = blockCallPhoneCall;
    }

    /**
     * Kind 26 pairs an empty list with a context.
     */
    public CallTask(Context context) {
        this.kind = 26;
        this.payload = new ArrayList();
        this.target = context;
    }

    /**
     * Kind 29 attaches a new watcher to the field and installs one shared editable factory on it.
     */
    public CallTask(EditText editText) {
        this.kind = 29;
        this.target = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.payload = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation means the shared factory is built at most once even when several
        // fields are set up concurrently.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // The watcher class is looked up without initialising it; if the lookup
                        // fails the error is ignored and the factory is still installed.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    /**
     * Kinds 5, 6 and 7 create an EntityWriter with 1, 3 or 6 as its second argument; any other
     * kind uses 0.
     */
    public CallTask(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = database;
                this.payload = new EntityWriter(database, 1);
                break;
            case 6:
                this.target = database;
                this.payload = new EntityWriter(database, 3);
                break;
            case 7:
                this.target = database;
                this.payload = new EntityWriter(database, 6);
                break;
            default:
                this.target = database;
                this.payload = new EntityWriter(database, 0);
                break;
        }
    }

    /**
     * The 4-byte BitReader matches consume, which reads each program entry as exactly 4 bytes.
     */
    public CallTask(TransportStreamReader streamReader) {
        this.kind = 11;
        this.payload = streamReader;
        this.target = new BitReader(new byte[4], 4, 5, (byte) 0);
    }

    public CallTask(String name, InstalledApps installedApps, ApiOptions options) {
        this.kind = 12;
        this.payload = name;
        this.target = installedApps;
    }

    /**
     * Kind 10 gets a fresh byte parser that seekTimestamp resizes to each window.
     */
    public CallTask(TimestampShifter shifter) {
        this.kind = 10;
        this.target = shifter;
        this.payload = new ParsableByteArray();
    }

    /**
     * Kind 8 leaves both fields null; the roles below build their own objects.
     */
    public CallTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                break;
            case 13:
                // The DataOutputStream writes into the byte stream kept in `target`; 512 is only
                // the initial capacity, which grows as needed.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.target = byteArrayOutputStream;
                this.payload = new DataOutputStream(byteArrayOutputStream);
                break;
            case 15:
                // Synchronized weak maps drop entries whose keys are garbage-collected, and
                // dispatchResult locks these same map objects while copying them.
                this.target = Collections.synchronizedMap(new WeakHashMap());
                this.payload = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 18:
                ApiAvailability availability = ApiAvailability.INSTANCE;
                this.target = new SparseIntArray();
                this.payload = availability;
                break;
            default:
                // In-progress is published right after both fields exist, since publishState casts
                // `payload` and `target`, so observers see that state first.
                this.target = new MutableLiveData();
                this.payload = new SettableResult();
                publishState(WorkOperation.IN_PROGRESS);
                break;
        }
    }

    /**
     * Builds parallel colour and stop arrays sized by `colors`; `positions` must be at least that
     * long, and any extra stops are ignored.
     */
    public CallTask(ArrayList colors, ArrayList positions) {
        this.kind = 1;
        int size = colors.size();
        this.target = new int[size];
        this.payload = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.target)[index] = ((Integer) colors.get(index)).intValue();
            ((float[]) this.payload)[index] = ((Float) positions.get(index)).floatValue();
        }
    }

    /**
     * Two colours get evenly spaced stops at 0 and 1.
     */
    public CallTask(int startColor, int endColor) {
        this.kind = 1;
        this.target = new int[]{startColor, endColor};
        this.payload = new float[]{0.0f, 1.0f};
    }

    /**
     * The centre colour sits exactly halfway, at 0.5.
     */
    public CallTask(int startColor, int centerColor, int endColor) {
        this.kind = 1;
        this.target = new int[]{startColor, centerColor, endColor};
        this.payload = new float[]{0.0f, 0.5f, 1.0f};
    }
}
