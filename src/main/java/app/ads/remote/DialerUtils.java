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
import java.util.WeakHashMap;
import java.util.zip.ZipException;

public abstract class DialerUtils implements DialerCallback {
    public static Field cachedField;
    public static boolean cachedFlag;
    public static Field cachedFieldI;
    public static boolean cachedFlagH;
    public static Field cachedFieldK;
    public static boolean cachedFlagJ;
    public static Class cachedClass;
    public static boolean cachedFlagL;
    public static ContinueCallback adLoader;
    public static ProgressDialog loadingDialog;
    public static ClassLoader dynamiteClassLoader;
    public static Thread dynamiteThread;

    public static void openWhatsAppChat(Activity activity, String str) {
        try {
            String replaceAll = str.replace(" ", "").replace("+", "");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(replaceAll) + "@s.whatsapp.net");
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("whatsapp", "ERROR_OPEN_MESSANGER" + e.toString());
        }
    }

    /**
     * Column 2 is display_name. Returns null when nothing matches or when the query fails,
     * including a null cursor.
     */
    public static String findContactName(Activity activity, String str) {
        try {
            Cursor query = activity.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!query.moveToFirst()) {
                query.close();
                return null;
            }
            String string = query.getString(2);
            query.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String lookupContactName(Context context, String str) {
        try {
            Cursor query = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!query.moveToFirst()) {
                query.close();
                return null;
            }
            String string = query.getString(2);
            query.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the empty context when the element's key matches. Otherwise it returns the element
     * unchanged.
     */
    public static ContextValue removeKey(ContextElement contextElement, ContextKey contextKey) {
        Intrinsics.checkParameter("key", contextKey);
        return Intrinsics.areEqual(contextElement.getKey(), contextKey) ? EmptyContext.instance : contextElement;
    }

    /**
     * Reads consecutive tags at the start of the source. Only the first tag is decoded and later
     * ones are skipped. An EOF on a header read ends the loop without error.
     */
    public static Metadata readId3Metadata(InputSource dataSource, boolean z) throws EOFException, InterruptedIOException, ParserException, ContainerException, SeekException, FormatException, TrackException, IOException {
        int readSynchSafeInt;
        FramePredicate framePredicate = z ? null : Id3Decoder.defaultPredicate;
        ParsableByteArray parsableByteArray = new ParsableByteArray(10);
        Metadata metadata = null;
        int i = 0;
        while (true) {
            try {
                dataSource.peekFully(parsableByteArray.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            parsableByteArray.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (parsableByteArray.readInt() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            readSynchSafeInt = parsableByteArray.readSynchSafeInt();
            // A tag spans its 10-byte header plus the synch-safe body size. A body size of 1000
            // gives 1010 bytes.
            int i2 = readSynchSafeInt + 10;
            if (metadata == null) {
                byte[] bArr = new byte[i2];
                System.arraycopy(parsableByteArray.data, 0, bArr, 0, 10);
                dataSource.peekFully(bArr, 10, readSynchSafeInt);
                metadata = new Id3Decoder(framePredicate).decode(i2, bArr);
            } else {
                dataSource.advancePeekPosition(readSynchSafeInt);
            }
            i += i2;
        }
        // i holds the total length of all tags found, so the source ends up positioned just past
        // them. Returns null when there was no tag or the decoded tag has no entries.
        dataSource.resetPeekPosition();
        dataSource.skipFully(i);
        if (metadata == null) {
            return null;
        }
        if (metadata.entries.length != 0) {
            return metadata;
        }
        return null;
    }

    /**
     * Reads a one-byte prefix, then a length, then 18-byte points: two longs and 2 skipped bytes.
     * A length of 54 gives 3 points.
     */
    public static CallTask parseSeekTable(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(1);
        int readInt = parsableByteArray.readInt();
        // End of the block, measured after the length field has been read. It is used to skip any
        // trailing bytes.
        long j = ((long) readInt) + ((long) parsableByteArray.position);
        int i = readInt / 18;
        long[] jArr = new long[i];
        long[] jArr2 = new long[i];
        for (int i2 = 0; i2 < i; i2++) {
            long readLong = parsableByteArray.readLong();
            // A first value of -1 ends the table. Both arrays are trimmed to the points read so
            // far.
            if (readLong == -1) {
                jArr = Arrays.copyOf(jArr, i2);
                jArr2 = Arrays.copyOf(jArr2, i2);
                break;
            }
            jArr[i2] = readLong;
            jArr2[i2] = parsableByteArray.readLong();
            parsableByteArray.skipBytes(2);
        }
        // Always lands at the block end, whether the loop ran to completion or stopped early.
        parsableByteArray.skipBytes((int) (j - ((long) parsableByteArray.position)));
        return new CallTask(jArr, 2, jArr2);
    }

    /**
     * Sums the elevation of every View ancestor. State is invalidated only when the sum changes,
     * so unchanged layouts cause no extra work.
     */
    public static void updateParentOffset(View view, ViewHost adTracker) {
        ParentInfo parentInfo = adTracker.state.parentInfo;
        if (parentInfo != null && parentInfo.enabled) {
            ViewParent parent = view.getParent();
            float f = 0.0f;
            while (parent instanceof View) {
                WeakHashMap viewMap = ViewHelper.viewMap;
                f += ViewHelper.elevationOf((View) parent);
                parent = parent.getParent();
            }
            ViewState state = adTracker.state;
            if (state.parentOffset != f) {
                state.parentOffset = f;
                adTracker.invalidateState();
            }
        }
    }

    /**
     * The result is cached once it is non-null. A null loader is retried on the next call, but the
     * thread found or created is kept in dynamiteThread, so the search is not repeated.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = dynamiteThread;
            ClassLoader loader = null;
            if (thread == null) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup == null) {
                    thread = null;
                } else {
                    synchronized (Void.class) {
                        try {
                            // enumerate fills at most the array length, so groups that appear
                            // after the count are not seen.
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(threadGroupArr);
                            ThreadGroup threadGroup2 = null;
                            int i = 0;
                            while (true) {
                                if (i >= activeGroupCount) {
                                    threadGroup2 = null;
                                    break;
                                }
                                ThreadGroup threadGroup3 = threadGroupArr[i];
                                if ("dynamiteLoader".equals(threadGroup3.getName())) {
                                    threadGroup2 = threadGroup3;
                                    break;
                                }
                                i++;
                            }
                            // Creates the group under the main thread's group when none exists,
                            // and the thread likewise. Later calls find and reuse both by name.
                            if (threadGroup2 == null) {
                                threadGroup2 = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = threadGroup2.activeCount();
                            Thread[] threadArr2 = new Thread[activeCount];
                            threadGroup2.enumerate(threadArr2);
                            int i2 = 0;
                            while (true) {
                                if (i2 >= activeCount) {
                                    thread = null;
                                    break;
                                }
                                thread = threadArr2[i2];
                                if ("GmsDynamite".equals(thread.getName())) {
                                    break;
                                }
                                i2++;
                            }
                            if (thread == null) {
                                thread = new DynamiteThread(threadGroup2, "GmsDynamite");
                                // The new thread starts with no context class loader. Reading it
                                // right after start may give null, which leaves the cache empty
                                // for a later call.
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
                synchronized (thread) {
                    try {
                        loader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                    }
                }
            }
            dynamiteClassLoader = loader;
        }
        return dynamiteClassLoader;
    }

    public static void updateAdDebugLogging(Context context) {
        Object debugLock = AdDebugState.lock;
        // Runs only when this flag is set and the developer-options setting is non-zero. A failure
        // reading the setting is logged and ends the call.
        if ((Boolean) Y7.a.p()) {
            int i;
            try {
                i = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
                return;
            }

            if (i != 0) {
                boolean enabled;
                // The enabled flag is read under the shared lock. The update task is scheduled
                // only while logging is still off.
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
     * When offline, any held ad is disposed and cleared and no dialog is shown.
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
        // The dialog cannot be dismissed by back or by touching outside it. It stays up until it
        // is closed in code through loadingDialog.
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
        if (dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
            dialog.dismiss();
            return null;
        }
        return dialog;
    }

    /**
     * All three scroll helpers return 0 when there are no children or items, or when either view
     * is null. In count mode, positions 3 and 7 give a span of 5.
     */
    public static int computeItemSpan(ListState state, g_2 helper, View view, View view2, ListLayout layout, boolean z) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return Math.abs(ListLayout.positionOf(view) - ListLayout.positionOf(view2)) + 1;
        }
        return Math.min(helper.l(), helper.b(view2) - helper.e(view));
    }

    public static int computeScrollOffset(ListState state, g_2 helper, View view, View view2, ListLayout layout, boolean z, boolean z2) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int min = Math.min(ListLayout.positionOf(view), ListLayout.positionOf(view2));
        int max = Math.max(ListLayout.positionOf(view), ListLayout.positionOf(view2));
        // In reverse mode this counts the items after the last visible one. With 20 items and a
        // last position of 7 that is 12. Otherwise it is the first visible position.
        int max2 = z2 ? Math.max(0, (state.itemCount() - max) - 1) : Math.max(0, min);
        if (!z) {
            return max2;
        }
        return Math.round((((float) max2) * (((float) Math.abs(helper.b(view2) - helper.e(view))) / ((float) (Math.abs(ListLayout.positionOf(view) - ListLayout.positionOf(view2)) + 1)))) + ((float) (helper.k() - helper.e(view))));
    }

    public static int computeItemExtent(ListState state, g_2 helper, View view, View view2, ListLayout layout, boolean z) {
        if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        // In count mode the extent is the whole item count.
        if (!z) {
            return state.itemCount();
        }
        return (int) (((float) (helper.b(view2) - helper.e(view))) / ((float) (Math.abs(ListLayout.positionOf(view) - ListLayout.positionOf(view2)) + 1)) * ((float) state.itemCount()));
    }

    public static r_2 createEmojiConfig(Context context) {
        SignatureChecker signatureChecker;
        // The signature reader differs on API 28 and up.
        if (Build.VERSION.SDK_INT >= 28) {
            signatureChecker = new c_2(16);
        } else {
            signatureChecker = new SignatureChecker(16);
        }
        PackageManager packageManager = context.getPackageManager();
        CallUtils.requireNonNull("Package manager required to locate emoji font provider", packageManager);
        ProviderInfo providerInfo = null;
        // Keeps the first provider that belongs to a system app. providerInfo is reset for every
        // candidate that does not qualify, so null after the loop means none was found.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                // only a provider from a system app is accepted
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    break;
                }
            }
            providerInfo = null;
        }
        FontRequest cnPaFetcher = null;
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                Signature[] signatureCompats = signatureChecker.getSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                int length = signatureCompats.length;
                for (int i = 0; i < length; i++) {
                    arrayList.add(signatureCompats[i].toByteArray());
                }
                // Every signature of the provider package is passed as one certificate set. A
                // missing package is logged and leads to a null result.
                cnPaFetcher = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return cnPaFetcher != null ? new r_2(new q_2(context, cnPaFetcher)) : null;
    }

    /**
     * Any type other than 1 gets the default helper.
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
     * Scans backwards from the last place a 22-byte end record can start, down to 65535 bytes
     * earlier, the longest possible comment. For a 100000-byte file that is offsets 99978 down to
     * 34442. A file under 22 bytes throws at once.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        // the end of central directory record is at least 22 bytes long
        long position = length - 22;
        if (position < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // 22 bytes of record plus at most 65535 bytes of comment
        long j = length - 65558;
        if (j < 0) {
            j = 0;
        }
        // The signature constant is byte-reversed because RandomAccessFile.readInt reads
        // big-endian while zip fields are little-endian. The backward scan keeps the match nearest
        // the end of the file.
        int reverseBytes2 = Integer.reverseBytes(101010256);
        do {
            raf.seek(position);
            if (raf.readInt() == reverseBytes2) {
                // Skips the four 2-byte disk-number and entry-count fields to reach the central
                // directory size and offset.
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                EndOfCentralDirectory directory = new EndOfCentralDirectory(0);
                // Masking keeps these 32-bit fields unsigned, so values above 2^31 do not turn
                // negative.
                directory.centralDirectorySize = ((long) Integer.reverseBytes(raf.readInt())) & 0xffff_ffffL;
                directory.centralDirectoryOffset = ((long) Integer.reverseBytes(raf.readInt())) & 0xffff_ffffL;
                return directory;
            }
            position--;
        } while (position >= j);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * A resource id of 0 means the attribute is unset, and nothing is applied. recycle runs on
     * every path, including that early return. Failures in apply are printed, not thrown.
     */
    public static void applyThemeStyle(ThemeHolder themeHolder, Integer resId) {
        Context context = themeHolder.context;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            if (resourceId == 0) {
                return;
            }
            try {
                ThemeApplier.apply(context, resourceId);
            } catch (Throwable stacktrace) {
                stacktrace.printStackTrace();
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * str is the contact's _id, and i is written as the starred value.
     */
    public static void setContactStarred(Activity activity, String str, int i) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("starred", Integer.valueOf(i));
        activity.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues, "_id= ?", new String[]{str});
    }

    /**
     * Every failure, including missing write access to the blocked-number table, is ignored.
     */
    public static void blockNumber(Activity activity, String str) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("original_number", str);
            activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Removal deletes the row URI returned by the insert. Unlike blockNumber, errors here are not
     * caught.
     */
    public static void unblockNumber(Activity activity, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", str);
        Uri insert = activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
        activity.getContentResolver().delete(insert, null, null);
    }

    /**
     * True only with READ_PHONE_STATE granted and a default outgoing account for the tel scheme.
     */
    public static boolean canPlaceCallViaTelecom(NotificationHandlerService notificationHandlerService) {
        boolean z = PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == 0;
        boolean z2 = z && ((TelecomManager) notificationHandlerService.getSystemService("telecom")).getDefaultOutgoingPhoneAccount(Uri.fromParts(PhoneAccount.SCHEME_TEL, "text", null).getScheme()) != null;
        if (!z || !z2) {
            return false;
        }
        return true;
    }

    /**
     * Returns "0" when no contact matches. On any exception it returns the number passed in, so
     * the result is not always an id.
     */
    public static String findContactId(Context context, String str) {
        try {
            Cursor query = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)),
                    new String[]{"_id", "number", "display_name"}, null, null, null);
            if (!query.moveToFirst()) {
                query.close();
                return "0";
            }
            String string = query.getString(0);
            query.close();
            return string;
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Returns null when nothing matches or when the query fails. A matching contact may also have
     * no photo_uri.
     */
    public static String findContactPhotoUri(Activity activity, String str) {
        String string = null;
        try {
            Cursor query = activity.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)),
                    new String[]{"_id", "number", "photo_uri"}, null, null, null);
            try {
                if (!query.moveToFirst()) {
                    query.close();
                    return null;
                }
                string = query.getString(2);
                query.close();
                return string;
            } catch (Throwable th) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
        } catch (Throwable th2) {
            return string;
        }
    }

    /**
     * Returns an empty list without READ_PHONE_STATE. Otherwise it returns the platform list,
     * which callers still check for null.
     */
    public static List getActiveSubscriptions(ContextWrapper mContext) {
        SubscriptionManager mSubscriptionManager = (SubscriptionManager) mContext.getSystemService("telephony_subscription_service");
        if (PermissionCompat.checkPermission(mContext, "android.permission.READ_PHONE_STATE") != 0) {
            return new ArrayList();
        }
        return mSubscriptionManager.getActiveSubscriptionInfoList();
    }

    /**
     * Calls on the same month and day show a time, for example "02:05 PM". Other calls show a
     * date, for example "Mar 04". The year is not compared.
     */
    public static String formatCallTime(long j) {
        Date date = new Date();
        Date date2 = new Date(j);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MMM dd");
        if (simpleDateFormat3.format(date2).equals(simpleDateFormat3.format(date))) {
            return simpleDateFormat.format(date2);
        }
        return simpleDateFormat3.format(date2);
    }

    /**
     * Returns the _id of the first Data row whose name and mimetype both match, or null if no row
     * matches.
     */
    public static Long findContactDataId(Context context, String str, String str2) {
        Cursor query = context.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "display_name = ?", new String[]{str}, "display_name");
        while (query.moveToNext()) {
            Long valueOf = Long.valueOf(query.getLong(query.getColumnIndex("_id")));
            String string = query.getString(query.getColumnIndex("display_name"));
            String string2 = query.getString(query.getColumnIndex("mimetype"));
            if (string.equals(str) && string2.equals(str2)) {
                query.close();
                return valueOf;
            }
        }
        query.close();
        return null;
    }

    /**
     * Matches original_number exactly, not the e164 form. Any matching row gives true, and errors
     * give false.
     */
    public static boolean isNumberBlocked(Activity activity, String str) {
        boolean z = false;
        try {
            Cursor query = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", "original_number", "e164_number"}, "original_number = ?", new String[]{str}, null);
            if (query == null || query.getCount() <= 0) {
                if (query != null) {
                    query.close();
                }
                return false;
            }
            while (query.moveToNext()) {
                z = true;
            }
            query.close();
            return z;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    public static void dialNumber(Activity activity, String str) {
        activity.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0).edit();
        List activeSubscriptions = getActiveSubscriptions(activity);
        if (activeSubscriptions != null) {
            try {
                // USSD codes need the trailing '#' encoded
                if (str.startsWith("*") && str.endsWith("#")) {
                    activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + (str.substring(0, str.length() - 1) + Uri.encode("#")))));
                } else if (!str.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + str));
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Please enter number first !", 0).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Could not place the call.", 0).show();
            }
        }
    }

    /**
     * With exactly one active subscription, the call goes on the first call-capable account.
     * Otherwise it uses the index stored as "defaultSim", 0 if unset, which must be in range of
     * that account list.
     */
    public static void placeCallOnDefaultSim(NotificationHandlerService notificationHandlerService, String str) {
        if (getActiveSubscriptions(notificationHandlerService) != null && str != null) {
            if (getActiveSubscriptions(notificationHandlerService).size() == 1 && canPlaceCallViaTelecom(notificationHandlerService)) {
                TelecomManager telecomManager = (TelecomManager) notificationHandlerService.getSystemService("telecom");
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == 0) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri fromParts = Uri.fromParts(PhoneAccount.SCHEME_TEL, str, "");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts.get(0));
                    // If either permission is missing, nothing happens and no error is raised.
                    if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == 0) {
                        telecomManager.placeCall(fromParts, bundle);
                    }
                }
            } else {
                SharedPreferences defaultSharedPreferences = notificationHandlerService.getSharedPreferences("com.jalleRen.Phone.Dialer.iOS.PhoneDialer", 0);
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                TelecomManager telecomManager2 = (TelecomManager) notificationHandlerService.getSystemService("telecom");
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == 0) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts2 = telecomManager2.getCallCapablePhoneAccounts();
                    Uri fromParts2 = Uri.fromParts(PhoneAccount.SCHEME_TEL, str, "");
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts2.get(defaultSharedPreferences.getInt("defaultSim", 0)));
                    if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == 0) {
                        telecomManager2.placeCall(fromParts2, bundle2);
                    }
                }
            }
        }
    }

    /**
     * The call is placed directly only on the single-subscription path. In every other case the
     * listener's onClick(null) is invoked. If a permission is missing on the direct path, neither
     * happens.
     */
    public static void placeCallThen(NotificationHandlerService notificationHandlerService, String str, MultiClickListener doubleClickPreventer) {
        if (getActiveSubscriptions(notificationHandlerService) != null) {
            if (getActiveSubscriptions(notificationHandlerService).size() != 1 || !canPlaceCallViaTelecom(notificationHandlerService)) {
                doubleClickPreventer.onClick(null);
                return;
            }
            TelecomManager telecomManager = (TelecomManager) notificationHandlerService.getSystemService("telecom");
            if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.READ_PHONE_STATE") == 0) {
                List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                Uri fromParts = Uri.fromParts(PhoneAccount.SCHEME_TEL, str, "");
                Bundle bundle = new Bundle();
                bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts.get(0));
                if (PermissionCompat.checkPermission(notificationHandlerService, "android.permission.CALL_PHONE") == 0) {
                    telecomManager.placeCall(fromParts, bundle);
                    return;
                }
                return;
            }
            return;
        }
        doubleClickPreventer.onClick(null);
    }

    public static void sendEmail(Activity activity, String str) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", str, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // The chooser title is a string resource followed by "...". When no mail app exists, a
            // toast is shown instead.
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(2131886355) + "..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to send mail", 0).show();
        }
    }

    /**
     * Opens the sms: URI with ACTION_VIEW. Failures are only printed.
     */
    public static void sendSms(Context context, String str) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("sms:" + str)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start and stop are no-ops here.
     */
    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    public abstract boolean isDigitChar(char c);

    public abstract void setMode(int i);

    public abstract void applyFont(Typeface font, boolean z);

    public abstract void setLabel(String str);
}
