/*
 * Static helpers for a dialer app. They look up, star and block contacts through ContactsContract
 * and BlockedNumberContract, and place calls through call intents or TelecomManager, picking a
 * SIM. They also open messaging and mail intents and format call times. The same class holds
 * unrelated helpers: ID3 and seek-table parsing, zip end-record lookup, list scrollbar arithmetic,
 * emoji font configuration and a cached class loader from a named background thread. loadAd and
 * releaseOwnDialog share the static loadingDialog and adLoader, so a screen that calls loadAd
 * should pass that dialog to releaseOwnDialog when it is destroyed.
 */
package app.ads.remote;

import ads.AdRequest;
import ads.AdRequestBuilder;
import app.calls.CallTask;
import checks.CallUtils;
import compat.PermissionCompat;
import app.consent.DialogAdLoadCallback;
import androidx.core.provider.FontRequest;
import contexts.ContextElement;
import contexts.ContextKey;
import contexts.ContextValue;
import contexts.EmptyContext;
import exceptions.ContainerException;
import exceptions.FormatException;
import exceptions.ParserException;
import exceptions.SeekException;
import exceptions.TrackException;
import extractor.InputSource;
import filter.FramePredicate;
import id3.Id3Decoder;
import callback.ContinueCallback;
import layout.AltDialogHelper;
import layout.CornerTreatment;
import layout.DefaultDialogHelper;
import layout.ViewHost;
import layout.ViewState;
import list.ListLayout;
import list.ListState;
import app.brileto.listeners.MultiClickListener;
import app.work.AdLoader;
import log.AdDebugState;
import log.AdLog;
import media.ParsableByteArray;
import metadata.Metadata;
import overlay.ParentInfo;
import app.security.SignatureChecker;
import tasks.UpdateTask;
import theme.ThemeApplier;
import ui.ThemeHolder;
import util.Intrinsics;
import view.DialerCallback;
import views.ViewHelper;
import zip.EndOfCentralDirectory;

import androidx.emoji2.text.c_2;
import androidx.emoji2.text.g_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.r_2;

import com.google.android.gms.internal.ads.QB;
import com.google.android.gms.internal.ads.Y7;
import com.google.android.gms.internal.ads.qd;
import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;
import com.mitaLio.BrileTo.PhoneCallData.NotificationHandlerService;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

/**
 * Abstract, yet every working method is static and needs no instance; instances only get no-op
 * onStart and onStop from DialerCallback plus four abstract hooks.
 */
public abstract class DialerUtils implements DialerCallback {
    public static Field cachedField;
    public static boolean cachedFlag;
    public static Field cachedFieldI;
    public static boolean cachedFlagH;
    public static Field cachedFieldK;
    public static boolean cachedFlagJ;
    public static Class cachedClass;
    public static boolean cachedFlagL;
    /**
     * A pending continuation; loadAd calls it once and clears it when the device is offline, so it
     * never runs twice.
     */
    public static ContinueCallback adLoader;
    /**
     * Static, so it outlives the screen that created it; releaseOwnDialog decides whether a
     * destroyed screen still owns it.
     */
    public static ProgressDialog loadingDialog;
    /**
     * Cached result of getDynamiteClassLoader; while it stays null, each call tries again to read
     * the loader.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Cached thread whose context class loader becomes dynamiteClassLoader; once set, thread-group
     * enumeration is skipped.
     */
    public static Thread dynamiteThread;

    /**
     * Opens a chat in a fixed external package's conversation activity. The number loses spaces
     * and '+', then stripSeparators drops other separators; for example "+12 345-678" becomes
     * "12345678" before the fixed suffix is appended to form the "jid" extra. Any failure,
     * including the package not being installed, is only logged.
     */
    public static void openWhatsAppChat(Activity activity, String number) {
        try {
            String strippedNumber = number.replace(" ", "").replace("+", "");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(strippedNumber) + "@s.whatsapp.net");
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("whatsapp", "ERROR_OPEN_MESSANGER" + e.toString());
        }
    }

    /**
     * Looks up the number through PhoneLookup's filter URI and returns column 2 (display_name) of
     * the first match. It returns null when nothing matches, and also on any exception, including
     * a null cursor.
     */
    public static String findContactName(Activity activity, String number) {
        try {
            Cursor cursor = activity.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String name = cursor.getString(2);
            cursor.close();
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as findContactName, but it accepts any Context, so services and non-activity
     * callers can use it.
     */
    public static String lookupContactName(Context context, String number) {
        try {
            Cursor cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String name = cursor.getString(2);
            cursor.close();
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns EmptyContext.instance when the element's own key equals contextKey, and the element
     * unchanged otherwise; a null key fails the parameter check before any comparison.
     */
    public static ContextValue removeKey(ContextElement contextElement, ContextKey contextKey) {
        Intrinsics.checkParameter("key", contextKey);
        return Intrinsics.areEqual(contextElement.getKey(), contextKey) ? EmptyContext.instance : contextElement;
    }

    /**
     * Reads back-to-back ID3 tags at the current position, decodes only the first and leaves the
     * source just past all of them. Example: two tags with bodies of 1000 and 200 bytes give
     * totalLength 1010 + 210 = 1220, and 1220 bytes are skipped.
     */
    public static Metadata readId3Metadata(InputSource dataSource, boolean parseAllFrames) throws EOFException, InterruptedIOException, ParserException, ContainerException, SeekException, FormatException, TrackException, IOException {
        int bodySize;
        // With parseAllFrames the decoder gets no predicate; otherwise Id3Decoder.defaultPredicate
        // limits which frames it keeps.
        FramePredicate framePredicate = parseAllFrames ? null : Id3Decoder.defaultPredicate;
        ParsableByteArray header = new ParsableByteArray(10);
        Metadata metadata = null;
        int totalLength = 0;
        while (true) {
            try {
                // Peeking leaves the read position untouched until the final skip; fewer than 10
                // bytes left ends the scan as if no more tags followed.
                dataSource.peekFully(header.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            header.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (header.readInt() != 4801587) {
                break;
            }
            // After the marker read, 3 more header bytes are skipped to reach the synchsafe size
            // field.
            header.skipBytes(3);
            bodySize = header.readSynchSafeInt();
            // Tag length adds the 10 header bytes to the body size; a body of 1000 gives 1010.
            int tagLength = bodySize + 10;
            // Only the first tag is decoded; later tags are only passed over by advancing the peek
            // position, yet each still adds to totalLength.
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(header.data, 0, tagData, 0, 10);
                dataSource.peekFully(tagData, 10, bodySize);
                metadata = new Id3Decoder(framePredicate).decode(tagLength, tagData);
            } else {
                dataSource.advancePeekPosition(bodySize);
            }
            totalLength += tagLength;
        }
        // totalLength covers all tags found, so the source ends up positioned just past
        // them. Returns null when there was no tag or the decoded tag has no entries.
        dataSource.resetPeekPosition();
        dataSource.skipFully(totalLength);
        if (metadata == null) {
            return null;
        }
        if (metadata.entries.length != 0) {
            return metadata;
        }
        return null;
    }

    /**
     * Reads a seek table whose 18-byte points each hold a sample number, an offset and 2 skipped
     * bytes. Example: length 54 gives 3 points. A sample number of -1 ends the list early and both
     * arrays are trimmed to the points read so far.
     */
    public static CallTask parseSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readInt();
        // tableEnd is taken right after the length field is read, so the final skip lands on the
        // same byte whether or not the loop broke early.
        long tableEnd = ((long) length) + ((long) data.position);
        int pointCount = length / 18;
        long[] pointSampleNumbers = new long[pointCount];
        long[] pointOffsets = new long[pointCount];
        for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
            long sampleNumber = data.readLong();
            if (sampleNumber == -1) {
                // Trimming keeps both arrays the same length; on the second point of three they
                // shrink to length 1.
                pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, pointIndex);
                pointOffsets = Arrays.copyOf(pointOffsets, pointIndex);
                break;
            }
            pointSampleNumbers[pointIndex] = sampleNumber;
            pointOffsets[pointIndex] = data.readLong();
            data.skipBytes(2);
        }
        // Skips whatever remains, including the rest of a terminating point and any bytes beyond
        // pointCount * 18 (length 56 gives 3 points and 2 leftover bytes).
        data.skipBytes((int) (tableEnd - ((long) data.position)));
        return new CallTask(pointSampleNumbers, 2, pointOffsets);
    }

    /**
     * Does nothing unless parentInfo is present and enabled. It sums ViewHelper.elevationOf over
     * every ancestor that is a View, stopping at the first non-View parent such as the view root.
     */
    public static void updateParentOffset(View view, ViewHost adTracker) {
        ParentInfo parentInfo = adTracker.state.parentInfo;
        if (parentInfo != null && parentInfo.enabled) {
            ViewParent parent = view.getParent();
            float offset = 0.0f;
            while (parent instanceof View) {
                offset += ViewHelper.elevationOf((View) parent);
                parent = parent.getParent();
            }
            ViewState state = adTracker.state;
            // Writes and invalidates only when the sum changed, so repeated calls with an
            // unchanged hierarchy cause no extra invalidation.
            if (state.parentOffset != offset) {
                state.parentOffset = offset;
                adTracker.invalidateState();
            }
        }
    }

    /**
     * Synchronized on the class, so only one caller at a time searches for or creates the loader
     * thread. Under the main thread's thread group it finds or creates a "dynamiteLoader" group,
     * and in that group a "GmsDynamite" thread. It then returns and caches that thread's context
     * class loader.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = dynamiteThread;
            ClassLoader loader = null;
            if (thread == null) {
                ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                // Without a main thread group nothing is searched and thread stays null, so null
                // is returned and cached as the thread.
                if (mainGroup == null) {
                    thread = null;
                } else {
                    // Locks Void.class around enumeration and creation so other code locking the
                    // same object cannot create a second group or thread at the same time.
                    synchronized (Void.class) {
                        try {
                            int activeGroupCount = mainGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                            mainGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;
                            int groupIndex = 0;
                            while (true) {
                                if (groupIndex >= activeGroupCount) {
                                    loaderGroup = null;
                                    break;
                                }
                                ThreadGroup group = groups[groupIndex];
                                if ("dynamiteLoader".equals(group.getName())) {
                                    loaderGroup = group;
                                    break;
                                }
                                groupIndex++;
                            }
                            if (loaderGroup == null) {
                                // Created only when no active child group of that name was found.
                                loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                            }
                            int activeCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[activeCount];
                            loaderGroup.enumerate(threads);
                            int threadIndex = 0;
                            while (true) {
                                if (threadIndex >= activeCount) {
                                    thread = null;
                                    break;
                                }
                                thread = threads[threadIndex];
                                if ("GmsDynamite".equals(thread.getName())) {
                                    break;
                                }
                                threadIndex++;
                            }
                            if (thread == null) {
                                thread = new DynamiteThread(loaderGroup, "GmsDynamite");
                                // The new thread's context class loader is cleared before start,
                                // so until something else sets it the read below yields null and
                                // the next call reads again.
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                dynamiteThread = thread;
            }
            if (thread != null) {
                // Reads the loader while holding the thread's monitor.
                synchronized (thread) {
                    try {
                        loader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                    }
                }
            }
            dynamiteClassLoader = loader;
        }
        return dynamiteClassLoader;
    }

    /**
     * Only runs when Y7.a.p() yields true and the global development_settings_enabled setting is
     * non-zero. If AdDebugState.enabled is still false, it builds an UpdateTask with
     * qd(context).Z() and passes it to QB.h with a label.
     */
    public static void updateAdDebugLogging(Context context) {
        if ((Boolean) Y7.a.p()) {
            int developmentSettings;
            try {
                // Default 0 means a missing setting counts as disabled; a failure to read it is
                // logged and ends the method.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
                return;
            }

            if (developmentSettings != 0) {
                boolean enabled;
                // Reads the flag under AdDebugState.lock so it sees writes made by other threads
                // under the same lock.
                synchronized (AdDebugState.lock) {
                    enabled = AdDebugState.enabled;
                }
                if (!enabled) {
                    UpdateTask updateTask = new qd(context).Z();
                    AdLog.debug("Updating ad debug logging enablement.");
                    QB.h(updateTask, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * When offline it shows no dialog and only runs then clears adLoader if one is set. When
     * online it shows a blocking, non-cancelable progress dialog in loadingDialog and starts the
     * load with a DialogAdLoadCallback for this activity.
     */
    public static void loadAd(final Activity activity) {
        if (!CallingApplication.isOnline(activity)) {
            if (adLoader != null) {
                adLoader.onContinue();
                adLoader = null;
                return;
            }
            return;
        }
        // Overwrites any earlier loadingDialog without dismissing it; releaseOwnDialog must be
        // given the current value.
        loadingDialog = ProgressDialog.show(activity, "", "Loading AD...", true);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        AdRequestBuilder builder = new AdRequestBuilder(5);
        AdRequest adRequest = new AdRequest(builder);
        AdLoader.load(activity, activity.getString(2131886210), adRequest, new DialogAdLoadCallback(activity, 0));
    }

    /**
     * Run at a screen's destroy on its static ad-loading dialog: dismisses it only when that
     * screen owns it, and returns what the static holds next (null, or a newer screen's dialog).
     */
    public static ProgressDialog releaseOwnDialog(ProgressDialog dialog, Activity activity) {
        // The dialog's context wraps the activity it was shown on, so comparing its base context
        // tells whether this activity owns the dialog; a dialog owned by another activity is
        // returned untouched.
        if (dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
            dialog.dismiss();
            return null;
        }
        return dialog;
    }

    /**
     * Scrollbar range. It is 0 when the list or layout is empty or either edge view is null.
     * Without smooth scrolling it is the count of positions from startView to endView, so
     * positions 10 and 14 give 5. With smooth scrolling it is helper.b(endView) -
     * helper.e(startView), capped at helper.l().
     */
    public static int computeItemSpan(ListState state, g_2 helper, View startView, View endView, ListLayout layout, boolean smoothScrollbar) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            return Math.abs(ListLayout.positionOf(startView) - ListLayout.positionOf(endView)) + 1;
        }
        return Math.min(helper.l(), helper.b(endView) - helper.e(startView));
    }

    /**
     * Scrollbar offset. itemsBefore counts items before the visible range: from the start, or from
     * the end when reverseLayout. With 100 items and positions 10 to 14 it is 10, or 100 - 14 - 1
     * = 85 when reversed.
     */
    public static int computeScrollOffset(ListState state, g_2 helper, View startView, View endView, ListLayout layout, boolean smoothScrollbar, boolean reverseLayout) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        int minPosition = Math.min(ListLayout.positionOf(startView), ListLayout.positionOf(endView));
        int maxPosition = Math.max(ListLayout.positionOf(startView), ListLayout.positionOf(endView));
        // Math.max(0, …) keeps the count non-negative when a position is -1 or the layout reports
        // more positions than items.
        int itemsBefore = reverseLayout ? Math.max(0, (state.itemCount() - maxPosition) - 1) : Math.max(0, minPosition);
        if (!smoothScrollbar) {
            return itemsBefore;
        }
        // Scales itemsBefore by the average per-item amount and adds helper.k() -
        // helper.e(startView). Example: a difference of 500 over 5 items is 100 each, so 10 items
        // give 1000 plus that term, rounded to the nearest int.
        return Math.round((((float) itemsBefore) * (((float) Math.abs(helper.b(endView) - helper.e(startView))) / ((float) (Math.abs(ListLayout.positionOf(startView) - ListLayout.positionOf(endView)) + 1)))) + ((float) (helper.k() - helper.e(startView))));
    }

    /**
     * Scrollbar extent. It is 0 in the same empty cases, itemCount without smooth scrolling, or
     * the per-item average times itemCount. Example: 500 over 5 items with 100 items gives 10000,
     * with the fraction cut off.
     */
    public static int computeItemExtent(ListState state, g_2 helper, View startView, View endView, ListLayout layout, boolean smoothScrollbar) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            return state.itemCount();
        }
        return (int) (((float) (helper.b(endView) - helper.e(startView))) / ((float) (Math.abs(ListLayout.positionOf(startView) - ListLayout.positionOf(endView)) + 1)) * ((float) state.itemCount()));
    }

    /**
     * Builds an emoji config from the first installed content provider that answers the emoji font
     * action and belongs to a system app. The provider's package signatures become the single
     * certificate set of a FontRequest. It returns null when no such provider exists or the
     * package cannot be found.
     */
    public static r_2 createEmojiConfig(Context context) {
        SignatureChecker signatureChecker;
        // From Android P on, c_2 is used instead of the base SignatureChecker; both are built with
        // 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            signatureChecker = new c_2(16);
        } else {
            signatureChecker = new SignatureChecker(16);
        }
        PackageManager packageManager = context.getPackageManager();
        CallUtils.requireNonNull("Package manager required to locate emoji font provider", packageManager);
        ProviderInfo providerInfo = null;
        Iterator<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!providers.hasNext()) {
                break;
            }
            providerInfo = providers.next().providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                // only a provider from a system app is accepted
                if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    break;
                }
            }
            // Cleared on every rejected entry, so providerInfo is null after the loop unless a
            // system provider caused the break.
            providerInfo = null;
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureChecker.getSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList();
                int length = signatures.length;
                for (int index = 0; index < length; index++) {
                    certificates.add(signatures[index].toByteArray());
                }
                // All signatures go into one list wrapped in singletonList, so they form one
                // certificate set.
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return fontRequest != null ? new r_2(new q_2(context, fontRequest)) : null;
    }

    /**
     * Type 0 and any unknown value give DefaultDialogHelper; only 1 gives AltDialogHelper.
     */
    public static CornerTreatment createByType(int type) {
        switch (type) {
            case 0:
                return new DefaultDialogHelper();
            case 1:
                return new AltDialogHelper();
            default:
                return new DefaultDialogHelper();
        }
    }

    /**
     * Finds the zip end record by scanning backward one byte at a time, from 22 bytes before the
     * end down to the lowest start a maximal comment allows. It returns the central directory size
     * and offset, or throws ZipException when the file is too short or no signature is found.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        // the end of central directory record is at least 22 bytes long
        long position = length - 22;
        if (position < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // 22 bytes of record plus at most 65535 bytes of comment
        long lowestPosition = length - 65558;
        // For files shorter than 65558 bytes the scan may reach offset 0; a 100-byte file is
        // scanned from 78 down to 0.
        if (lowestPosition < 0) {
            lowestPosition = 0;
        }
        // RandomAccessFile reads big-endian while zip fields are little-endian, so the constant is
        // byte-reversed once instead of reversing every read.
        int signature = Integer.reverseBytes(101010256);
        do {
            raf.seek(position);
            if (raf.readInt() == signature) {
                // Four 2-byte fields are passed over to reach the size field.
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                EndOfCentralDirectory directory = new EndOfCentralDirectory(0);
                // Reversing gives the little-endian value and the mask keeps it unsigned; a raw -1
                // becomes 4294967295 rather than a negative size.
                directory.centralDirectorySize = ((long) Integer.reverseBytes(raf.readInt())) & 0xffff_ffffL;
                directory.centralDirectoryOffset = ((long) Integer.reverseBytes(raf.readInt())) & 0xffff_ffffL;
                return directory;
            }
            position--;
        } while (position >= lowestPosition);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Resolves the attribute resId in the context's theme and applies the referenced resource
     * through ThemeApplier. Resource id 0 means the theme has no value for it, and nothing is
     * applied.
     */
    public static void applyThemeStyle(ThemeHolder themeHolder, Integer resId) {
        Context context = themeHolder.context;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            int resourceId = attributes.getResourceId(0, 0);
            if (resourceId == 0) {
                return;
            }
            try {
                ThemeApplier.apply(context, resourceId);
            } catch (Throwable error) {
                // An error in applying is only printed, so a bad style never reaches the caller.
                error.printStackTrace();
            }
        } finally {
            // Recycles the array on every path, including the early return for an unresolved
            // attribute.
            attributes.recycle();
        }
    }

    /**
     * contactId is the contact's _id, and starred is written as the starred value.
     */
    public static void setContactStarred(Activity activity, String contactId, int starred) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("starred", Integer.valueOf(starred));
        // Matches by _id only; an id that matches no row updates nothing and raises no error.
        activity.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues, "_id= ?", new String[]{contactId});
    }

    /**
     * Inserts the number as original_number into the system block list. Any exception is dropped,
     * so the caller cannot tell whether the insert happened.
     */
    public static void blockNumber(Activity activity, String number) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("original_number", number);
            activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a row for the number, then deletes the row at the URI that this insert returned.
     */
    public static void unblockNumber(Activity activity, String number) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", number);
        Uri rowUri = activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
        activity.getContentResolver().delete(rowUri, null, null);
    }

    /**
     * True only when READ_PHONE_STATE is granted and a default outgoing account exists for the
     * "tel" scheme. The fromParts call only supplies the scheme string, and the && skips the
     * telecom query when the permission is missing.
     */
    public static boolean canPlaceCallViaTelecom(NotificationHandlerService notificationHandlerService) {
        boolean canReadPhoneState = PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        boolean hasDefaultAccount = canReadPhoneState && ((TelecomManager) notificationHandlerService.getSystemService(Context.TELECOM_SERVICE)).getDefaultOutgoingPhoneAccount(Uri.fromParts(PhoneAccount.SCHEME_TEL, "text", null).getScheme()) != null;
        if (!canReadPhoneState || !hasDefaultAccount) {
            return false;
        }
        return true;
    }

    /**
     * Returns three kinds of value: the contact _id from column 0, "0" when no contact matches, or
     * the input number when the query throws.
     */
    public static String findContactId(Context context, String number) {
        try {
            Cursor cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return "0";
            }
            String contactId = cursor.getString(0);
            cursor.close();
            return contactId;
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Returns the first match's photo_uri column, or null when none matches. On failure the inner
     * handler closes the cursor, keeping any close error as suppressed, and rethrows; the outer
     * handler then returns whatever photoUri held, which is null unless getString had already
     * succeeded.
     */
    public static String findContactPhotoUri(Activity activity, String number) {
        String photoUri = null;
        try {
            Cursor cursor = activity.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{"_id", "number", "photo_uri"}, null, null, null);
            try {
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return null;
                }
                photoUri = cursor.getString(2);
                cursor.close();
                return photoUri;
            } catch (Throwable error) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (Throwable ignored) {
            return photoUri;
        }
    }

    /**
     * Returns an empty list when READ_PHONE_STATE is missing; otherwise it returns the system's
     * active subscription list, which callers still check for null.
     */
    public static List getActiveSubscriptions(ContextWrapper context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (PermissionCompat.checkPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList();
        }
        return subscriptionManager.getActiveSubscriptionInfoList();
    }

    /**
     * Times on the same "MMM dd" as now are shown as "hh:mm a", and other days as "MMM dd", both
     * in the default locale. Only month and day are compared, so the same date in another year is
     * also shown as a time.
     */
    public static String formatCallTime(long time) {
        Date now = new Date();
        Date callDate = new Date(time);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
        if (dateFormat.format(callDate).equals(dateFormat.format(now))) {
            return timeFormat.format(callDate);
        }
        return dateFormat.format(callDate);
    }

    /**
     * Scans Data rows whose display_name equals displayName and returns the _id of the first row
     * whose mimetype also matches, or null when none does.
     */
    public static Long findContactDataId(Context context, String displayName, String mimeType) {
        Cursor cursor = context.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "display_name = ?", new String[]{displayName}, "display_name");
        while (cursor.moveToNext()) {
            Long id = Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            String rowMimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
            if (name.equals(displayName) && rowMimeType.equals(mimeType)) {
                cursor.close();
                return id;
            }
        }
        cursor.close();
        return null;
    }

    /**
     * True when at least one block-list row has exactly this original_number. A null cursor, no
     * rows, or a failing query give false.
     */
    public static boolean isNumberBlocked(Activity activity, String number) {
        boolean blocked = false;
        try {
            Cursor cursor = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", "original_number", "e164_number"}, "original_number = ?", new String[]{number}, null);
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }
            // The loop only records that a row was seen; the row count is not used.
            while (cursor.moveToNext()) {
                blocked = true;
            }
            cursor.close();
            return blocked;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blocked;
    }

    /**
     * Places a call with the call intent. USSD-style input (starting with '*' and ending with '#')
     * is handled separately, so "*123#" becomes "tel:*123%23". Empty input shows a prompt, and a
     * failed start, such as a missing permission, shows an error toast. Nothing happens when the
     * subscription list is null.
     */
    public static void dialNumber(Activity activity, String number) {
        activity.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE).edit();
        List activeSubscriptions = getActiveSubscriptions(activity);
        if (activeSubscriptions != null) {
            try {
                // USSD codes need the trailing '#' encoded
                if (number.startsWith("*") && number.endsWith("#")) {
                    activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + (number.substring(0, number.length() - 1) + Uri.encode("#")))));
                } else if (!number.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + number));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Please enter number first !", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Could not place the call.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With exactly one active subscription and a default tel account, it calls on the first
     * call-capable account. Otherwise it uses the account at the stored "defaultSim" index, which
     * defaults to 0; with two SIMs and defaultSim 1 that is accounts.get(1). Missing
     * READ_PHONE_STATE or CALL_PHONE ends it silently without a call.
     */
    public static void placeCallOnDefaultSim(NotificationHandlerService notificationHandlerService, String number) {
        if (getActiveSubscriptions(notificationHandlerService) != null && number != null) {
            if (getActiveSubscriptions(notificationHandlerService).size() == 1 && canPlaceCallViaTelecom(notificationHandlerService)) {
                TelecomManager telecomManager = (TelecomManager) notificationHandlerService.getSystemService(Context.TELECOM_SERVICE);
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri callUri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle extras = new Bundle();
                    extras.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(0));
                    if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                        telecomManager.placeCall(callUri, extras);
                    }
                }
            } else {
                SharedPreferences preferences = notificationHandlerService.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                TelecomManager telecomManager = (TelecomManager) notificationHandlerService.getSystemService(Context.TELECOM_SERVICE);
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri callUri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle extras = new Bundle();
                    extras.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(preferences.getInt("defaultSim", 0)));
                    if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                        telecomManager.placeCall(callUri, extras);
                    }
                }
            }
        }
    }

    /**
     * Places the call on the first call-capable account only when exactly one subscription is
     * active and canPlaceCallViaTelecom passes. Otherwise, including a null subscription list, it
     * hands off to the listener's onClick(null). A missing permission on the direct path returns
     * without calling the listener.
     */
    public static void placeCallThen(NotificationHandlerService notificationHandlerService, String number, MultiClickListener doubleClickPreventer) {
        if (getActiveSubscriptions(notificationHandlerService) != null) {
            if (getActiveSubscriptions(notificationHandlerService).size() != 1 || !canPlaceCallViaTelecom(notificationHandlerService)) {
                doubleClickPreventer.onClick(null);
                return;
            }
            TelecomManager telecomManager = (TelecomManager) notificationHandlerService.getSystemService(Context.TELECOM_SERVICE);
            if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
                Uri callUri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                Bundle extras = new Bundle();
                extras.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(0));
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    telecomManager.placeCall(callUri, extras);
                    return;
                }
                return;
            }
            return;
        }
        doubleClickPreventer.onClick(null);
    }

    /**
     * Opens a chooser for a mailto intent with empty subject and body, titled from a string
     * resource plus "..."; when no app can handle it, a toast is shown.
     */
    public static void sendEmail(Activity activity, String address) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(2131886355) + "..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to send mail", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the given number with an "sms:" VIEW intent; any failure, such as no handling app, is
     * only printed.
     */
    public static void sendSms(Context context, String number) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("sms:" + number)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    /**
     * The abstract hooks below are left to subclasses; none of the static methods here call them.
     */
    public abstract boolean isDigitChar(char c);

    public abstract void setMode(int mode);

    public abstract void applyFont(Typeface font, boolean z);

    public abstract void setLabel(String label);
}
