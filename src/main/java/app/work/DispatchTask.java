/*
 * Runs one of fourteen numbered jobs, or a fallback branch for any other kind, on whichever thread
 * calls run(). run() switches on kind and casts the four untyped slots to the types that branch
 * expects, so a constructor must be given values matching the chosen kind or a ClassCastException
 * follows. The three constructors differ only in which argument lands in which slot. Kind 12
 * chains into kind 13: it does contact lookups on the thread running it, then builds a kind 13
 * task and posts it to the call screen's UI thread.
 */
package app.work;

import A2.b_2;

import F2.A_2;
import F2.N_2;
import F2.k_2;
import F2.n_2;

import I0.i;

import J0.q_2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.telecom.Call;

import androidx.work.impl.WorkDatabase_Impl;

import app.ads.remote.DialerUtils;

import caller.CallerDetailsTask;

import com.google.android.gms.internal.ads.Ic;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Nc;
import com.google.android.gms.internal.ads.OF;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.Ub;
import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.Zn;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.j6;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.l6;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.m6;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.n6;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.z5;
import com.google.android.gms.internal.ads.zF;
import com.google.android.gms.internal.ads.zd;
import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;

import de.hdodenhof.circleimageview.CircleImageView;

import bitmaps.CenterTransform;
import bitmaps.SampleStrategy;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.UUID;

import l.e;
import menu.MenuModel;

import ads.AdRequest;

import z0.m_2;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(): 0 to 13 each have their own case, and every other value falls
     * to the default branch.
     */
    public final int kind;

    /**
     * The slots hold a different type per kind, for example a Context in kinds 0, 4, 5 and the
     * default branch, so nothing is checked until run() casts them.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Stores each argument in the slot of the same name, which is the layout kind 13 and the
     * default branch read.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Rotates the arguments: the first one goes to fourth, and the other three go into first to
     * third. unused is never read; it only selects this signature.
     */
    public DispatchTask(Object fourth, Object first, Object second, Object third, int kind, boolean unused) {
        this.kind=kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 6 task with the number in first and the call screen in fourth, matching the
     * casts in the kind 6 branch.
     */
    public DispatchTask(PrenetPhoneCall call, String name, String number, String photoUri) {
        this.kind = 6;
        this.fourth = call;
        this.second = name;
        this.first = number;
        this.third = photoUri;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                Context interstitialContext = (Context) first;
                String interstitialAdUnitId = (String) second;
                AdRequest interstitialRequest = (AdRequest) third;
                b_2 interstitialCallback = (b_2) fourth;
                // An IllegalStateException from the load is caught and handed with the tag
                // "InterstitialAd.load" to Ub.a(context).b, so run() does not throw for it; only
                // the request's a field is passed on.
                try {
                    new X9(interstitialContext, interstitialAdUnitId).d(interstitialRequest.a, interstitialCallback);
                } catch (IllegalStateException ex) {
                    Ub.a(interstitialContext).b("InterstitialAd.load", ex);
                }
                break;
            case 1:

                n_2 loader = (n_2) this.first;
                String entryName = (String) this.second;
                k_2 adapter = (k_2) this.third;
                md listener = (md) this.fourth;
                A_2 registry = loader.b;
                // registry.e() is called before the membership check, so whatever it does comes
                // first.
                registry.e();
                boolean contains;
                synchronized (registry.d) {
                    // The check on registry.a holds registry.d only for the contains call, so the
                    // lock is released before the adapter is invoked.
                    contains = registry.a.contains(entryName);
                }
                // adapter.y3 is called only when entryName is absent and loader.b() returns false;
                // both paths return from run() instead of breaking, with the same effect since
                // nothing follows the switch.
                if (!contains && !loader.b()) {
                    Context context = loader.a;
                    adapter.y3(new wrapper.ObjectWrapper(context), listener, null);
                    return;
                }
                return;

            case 2:
                N_2 resolver = (N_2) this.first;
                ll source = (ll) this.second;
                ArrayDeque toQueue = (ArrayDeque) this.third;
                ArrayDeque ofQueue = (ArrayDeque) this.fourth;
                // source goes to resolver.d twice in this order: first with the to queue and label
                // "to", then with the of queue and label "of".
                resolver.d(source, toQueue, "to");
                resolver.d(source, ofQueue, "of");
                break;
            case 3:
                futures.SettableResult future = (futures.SettableResult) this.third;
                UUID uuid = (UUID) this.first;
                // The UUID's string form is the key for both the record lookup and the stored
                // progress entry.
                String workSpecId = uuid.toString();
                m_2 logger = m_2.c();
                String tag = q_2.c;
                z0.f_2 progress = (z0.f_2) this.second;
                logger.a(tag, "Updating progress for " + uuid + " (" + progress + ")");
                q_2 updater = (q_2) this.fourth;
                // Once updater.a.c() has run, updater.a.f() is reached exactly once on every path:
                // after the catch on normal exit, or inside the nested catch before rethrowing
                // when error handling itself fails.
                updater.a.c();
                try {
                    i workSpec = updater.a.n().h(workSpecId);
                    // A null lookup throws here, but the catch below turns it into a failed future
                    // via future.j, so run() only throws if that handling fails too.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only when workSpec.b equals 2; any other value logs that
                    // the call is ignored, yet the future still completes normally with null.
                    if (workSpec.b == 2) {
                        I0.g_2 workProgress = new I0.g_2(workSpecId, progress);
                        Wc progressDao = updater.a.m();
                        WorkDatabase_Impl database = (WorkDatabase_Impl) progressDao.r;
                        // database.f() sits in a finally so it follows c() even when the write
                        // through progressDao.s throws; h() is reached only when that write
                        // succeeds.
                        database.b();
                        database.c();
                        try {
                            ((I0.b_2) progressDao.s).e(workProgress);
                            database.h();
                        } finally {
                            database.f();
                        }
                    } else {
                        m_2.c().f(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    future.i(null);
                    updater.a.h();
                } catch (Throwable error) {
                    try {
                        m_2.c().b(tag, "Error updating Worker progress", error);
                        future.j(error);
                    } catch (Throwable cleanupError) {
                        updater.a.f();
                        throw cleanupError;
                    }
                }
                updater.a.f();
                break;
            case 4:
                Context rewardedContext = (Context) first;
                String rewardedAdUnitId = (String) second;
                AdRequest rewardedRequest = (AdRequest) third;
                Wl rewardedCallback = (Wl) fourth;
                try {
                    // Same pattern as kind 0, but through Ic and its b method, with failures
                    // tagged "RewardedAd.load".
                    new Ic(rewardedContext, rewardedAdUnitId).b(rewardedRequest.a, rewardedCallback);
                } catch (IllegalStateException ex) {
                    Ub.a(rewardedContext).b("RewardedAd.load", ex);
                }
                break;
            case 5:
                Context rewardedInterstitialContext = (Context) first;
                String rewardedInterstitialAdUnitId = (String) second;
                AdRequest rewardedInterstitialRequest = (AdRequest) third;
                Wl rewardedInterstitialCallback = (Wl) fourth;
                try {
                    // Same pattern again through Nc, with failures tagged
                    // "RewardedInterstitialAd.load".
                    new Nc(rewardedInterstitialContext, rewardedInterstitialAdUnitId).b(rewardedInterstitialRequest.a, rewardedInterstitialCallback);
                } catch (IllegalStateException ex) {
                    Ub.a(rewardedInterstitialContext).b("RewardedInterstitialAd.load", ex);
                }
                break;
            case 7:

                Call call = (Call) this.first;
                Activity activity = (Activity) this.second;
                MaterialTextView nameText = (MaterialTextView) this.third;
                CircleImageView photoView = (CircleImageView) this.fourth;

                // The scheme-specific part of the call handle is the number without its scheme,
                // e.g. a tel:12345 handle yields 12345.
                String phoneNumber = call.getDetails().getHandle().getSchemeSpecificPart();
                // The photo is looked up before the null check; only the name lookup and the UI
                // post depend on phoneNumber being non-null.
                String callerPhotoUri = DialerUtils.findContactPhotoUri(activity, phoneNumber);

                if (phoneNumber != null) {
                    String callerName = DialerUtils.findContactName(activity, phoneNumber);
                    // Both lookups run on the thread executing this task; only the resulting view
                    // update is posted to the activity's UI thread.
                    activity.runOnUiThread(new CallerDetailsTask(callerName, nameText, phoneNumber, callerPhotoUri, activity, photoView));
                }
                break;
            case 6:

                PrenetPhoneCall prenetPhoneCall = (PrenetPhoneCall) this.fourth;
                String name = (String) this.second;
                String number = (String) this.first;
                String photoUri = (String) this.third;


                // A conference call skips every per-caller field below and only refreshes the UI.
                if (prenetPhoneCall.isConference) {
                    prenetPhoneCall.refreshUi();
                    return;
                }
                prenetPhoneCall.backgroundView.setImageDrawable(prenetPhoneCall.backgroundDrawable);

                // Without a name, the number becomes the subtitle and the detail shows
                // statusText alone.
                if (name != null) {
                    prenetPhoneCall.callerNameLabel.setText(name);
                    // With statusText "Calling" and number 123, the detail line reads "Calling ⦁
                    // 123".
                    prenetPhoneCall.detailLabel.setText(prenetPhoneCall.statusText + " \u2981 " + number);
                } else {
                    prenetPhoneCall.callerNameLabel.setText(number);
                    prenetPhoneCall.detailLabel.setText(prenetPhoneCall.statusText);
                }

                // With a photo URI, Glide loads it into contactAvatar with a CenterTransform;
                // without one, the bundled center_avatar drawable is shown.
                if (photoUri != null) {
                    n1.a_2 imageRequest = com.bumptech.glide.Glide.d(prenetPhoneCall.getApplicationContext()).l(photoUri);
                    // getClass() fails fast with a NullPointerException if the request is null,
                    // before the builder chain runs.
                    imageRequest.getClass();
                    ((com.bumptech.glide.RequestBuilder) imageRequest.v(SampleStrategy.c, new CenterTransform())).D(prenetPhoneCall.contactAvatar);
                } else {
                    prenetPhoneCall.contactAvatar.setImageResource(R.drawable.center_avatar);
                }

                if (prenetPhoneCall.isConference) {
                    prenetPhoneCall.refreshUi();
                }
                break;


            case 8:
                adcache.CacheClient cacheClient = (adcache.CacheClient) this.first;
                l6 cacheConnection = (l6) this.second;
                zd resultFuture = (o6) this.fourth;
                Exception failure;
                try {
                    // From here on, any RemoteException or IOException is caught at the end,
                    // logged, passed to resultFuture.b and followed by CacheConnections.k on the
                    // client's t; other exceptions propagate out of run().
                    n6 cacheService = (n6) cacheConnection.t();
                    boolean useSecondary = cacheConnection.z();
                    m6 cacheRequest = (m6) this.third;
                    j6 entry;
                    // Both branches send the same request and differ only in the code given to d0:
                    // 2 when cacheConnection.z() is true, 1 otherwise; the reply parcel is
                    // recycled once the entry is read from it.
                    if (useSecondary) {
                        Parcel data = cacheService.T();
                        z5.c(data, cacheRequest);
                        Parcel reply = cacheService.d0(data, 2);
                        entry = (j6) z5.a(reply, j6.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel data = cacheService.T();
                        z5.c(data, cacheRequest);
                        Parcel reply = cacheService.d0(data, 1);
                        entry = (j6) z5.a(reply, j6.CREATOR);
                        reply.recycle();
                    }
                    // When entry.e() is false, the future fails with "No entry contents." and the
                    // same CacheConnections.k cleanup as the error path runs.
                    if (!entry.e()) {
                        resultFuture.b(new RuntimeException("No entry contents."));
                        adcache.CacheConnections.k(cacheClient.t);
                        break;
                    }
                    p6 stream = new p6(cacheClient, entry.d());
                    // Reading one byte checks that the stream yields data; -1 (end of stream at
                    // once) becomes an IOException handled like a remote failure.
                    int probe = stream.read();
                    if (probe == -1) {
                        throw new IOException("Unable to read from cache.");
                    }
                    // push the probe byte back so the consumer sees the whole stream
                    stream.unread(probe);
                    // entry.r and entry.t are each read under their own lock on entry, while g()
                    // and f() are called between them without it, so each lock covers only a
                    // single field read.
                    boolean flagUnderLock;
                    synchronized (entry) {
                        flagUnderLock = entry.r;
                    }
                    boolean secondFlag = entry.g();
                    long valueUnderLock;
                    synchronized (entry) {
                        valueUnderLock = entry.t;
                    }
                    boolean lastFlag = entry.f();
                    resultFuture.a(new q6(stream, flagUnderLock, secondFlag, valueUnderLock, lastFlag));
                    break;
                } catch (IOException ioError) {
                    failure = ioError;
                } catch (RemoteException remoteError) {
                    failure = remoteError;
                }
                log.AdLog.g("Unable to obtain a cache service instance.", failure);
                resultFuture.b(failure);
                adcache.CacheConnections.k(cacheClient.t);
                break;

            case 9:
                Object state = ((adinternal.AdStateHolder) this.first).u;
                Zn.c((Sq) this.second, (Mq) this.third, (jn) this.fourth);
                break;
            case 10:
                AudioTrack audioTrack = (AudioTrack) this.first;
                audiosink.AudioSinkListener audioListener = (audiosink.AudioSinkListener) this.second;
                Handler handler = (Handler) this.third;
                zF eventPayload = (zF) this.fourth;
                try {
                    // The finally block runs whether or not flush or release throws, so the
                    // listener post and the counter update below follow either way.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The event is posted only when a listener is set and the handler's looper
                    // thread is still alive, so nothing is queued for a thread that has ended.
                    if (audioListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new cn(audioListener, 25, eventPayload));
                    }
                    // OF.f0 is decremented while holding OF.d0, so only the caller that takes it
                    // to zero shuts down OF.e0_3 and clears it: going from 1 to 0 triggers that,
                    // going from 2 to 1 does not.
                    synchronized (OF.d0) {
                        int activeCount = OF.f0 - 1;
                        OF.f0 = activeCount;
                        if (activeCount == 0) {
                            OF.e0_3.shutdown();
                            OF.e0_3 = null;
                        }
                    }


                }
                break;
            case 11:

                l.f_2 popup = (l.f_2) ((c1.A_2) this.fourth).r;
                menu.MenuEntry menuItem = (menu.MenuEntry) this.second;
                e menuInfo = (e) this.first;
                // When menuInfo is present, popup.P is true only while menuInfo.b.c(false) runs
                // and is reset right after.
                if (menuInfo != null) {
                    popup.P = true;
                    menuInfo.b.c(false);
                    popup.P = false;
                }
                // The item goes to MenuModel.q with flag 4 only if it is both enabled and has a
                // submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuModel) this.third).q(menuItem, null, 4);
                }
                break;
            case 12:
                // Worker thread: looks up the in-call screen's (first) caller by number (second),
                // then hands the name and photo to the screen on the UI thread (kind 13).
                PrenetPhoneCall lookupScreen = (PrenetPhoneCall) this.first;
                String lookupNumber = (String) this.second;
                String foundName = DialerUtils.findContactName(lookupScreen, lookupNumber);
                String foundPhoto = DialerUtils.findContactPhotoUri(lookupScreen, lookupNumber);
                // The new task uses the general constructor, so its slots match kind 13's casts:
                // screen, number, name, photo.
                lookupScreen.runOnUiThread(new DispatchTask(lookupScreen, lookupNumber, foundName, foundPhoto, 13));
                break;
            // When posted by kind 12, this runs on the call screen's UI thread and passes number,
            // name and photo to showCaller in that order.
            case 13:
                ((PrenetPhoneCall) this.first).showCaller((String) this.second, (String) this.third, (String) this.fourth);
                break;

            default:
                // Any kind without its own case, such as 14 or -1, loads through d2_2 with all
                // four slots and reports an IllegalStateException under "AppOpenAd.load".
                Context appOpenContext = (Context) this.first;
                String appOpenAdUnitId = (String) this.second;
                AdRequest appOpenRequest = (AdRequest) this.third;
                Wl appOpenCallback = (Wl) this.fourth;
                try {
                    new d2_2(appOpenContext, appOpenAdUnitId, appOpenRequest.a, appOpenCallback).a();
                } catch (IllegalStateException ex) {
                    Ub.a(appOpenContext).b("AppOpenAd.load", ex);
                }

                break;


        }

    }
}
