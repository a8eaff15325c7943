/*
 * Implements many callback interfaces in one class. The object in target is cast to whatever type
 * the called method needs, and kind picks the branch in the few methods that switch on it. Callers
 * must use each instance only through methods that suit its target, since any other method fails
 * with a ClassCastException. The behaviour covers list layout bounds and scroll-edge checks,
 * window-insets dispatch, instance creation, missed-call notifications, menu and swipe callbacks,
 * profile-install logging and elapsed-time reporting. The kind-only constructor builds a default
 * target, the boolean one leaves target null, and the two-argument one stores the given target.
 */
package app.model;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.Ee;
import com.google.android.gms.internal.ads.Ve;
import com.google.android.gms.internal.ads.NotificationChannels;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.y3_2;
import com.google.android.gms.internal.ads.zd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mitaLio.BrileTo.PhoneCallData.NotificationHandlerService;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallLogNotificationsService;
import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import accessibility.ViewCommand;
import actions.ActionListener;
import ads.AdSession;
import app.notification.AdapterStatus;
import app.notification.InitState;
import app.notification.NotificationHelper;
import calllog.CallEntry;
import coordinator.ChildLayoutParams;
import prefs.AppSetIdState;
import events.EventCallback;
import factory.ApplicationFactory;
import factory.InstanceHolder;
import factory.Scope;
import factory.ScopeChecks;
import factory.ScopedFactory;
import factory.Scopes;
import typefaces.TypefaceCallback;
import host.ApplicationHolder;
import loaders.WrappedLoader;
import logs.LogsLoadedListener;
import menu.MenuModel;
import menu.MenuModelCallback;
import metrics.TimingSource;
import notify.NotificationBuilder;
import profile.InstallCallback;
import provider.InstanceSource;
import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutHost;
import scroll.ScrollCheck;
import app.ui.dialog.ChooserDialog;
import sheet.InsetsCallback;
import checks.StateChecks;
import tasks.HelperTask;
import text.TextLayoutHelper;
import views.InsetsImpl;
import views.InsetsListener;
import views.InsetsState;

/* Shared callback implementation; the kind selects which target type is wrapped and how it is used. */
public final class WrapperAdapter implements StateChecks, ModelLoaderFactory, InstanceSource, InstallCallback,
        InsetsListener, BoundsCallback, ViewCommand, MenuModelCallback, ActionListener, ScrollCheck, At,
        EventCallback, Ve, TypefaceCallback, x3_2, LogsLoadedListener {
    /**
     * Read only by the first constructor, onApplyWindowInsets and createInstance. All other
     * methods depend on the type of target alone.
     */
    public final int kind;

    /**
     * Not final and public, so callers can assign it after the boolean constructor leaves it null.
     */
    public Object target;

    /**
     * Kind 2 nests an adapter of kind 0. That adapter falls to the default branch and gets its own
     * SizedCache, so the recursion stops after one level.
     */
    public WrapperAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = new WrapperAdapter(0);
                break;
            case 9:
                this.target = new CopyOnWriteArrayList();
                break;
            case 16:
                this.target = new ArrayList();
                break;
            default:
                this.target = new SizedCache(2, 500L);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the host's left padding. Together with getScrollRange it bounds the padded area:
        // with width 1080 and 16 padding on each side, this gives 16 and getScrollRange gives
        // 1064.
        return ((LayoutHost) this.target).getPaddingLeft();
    }

    @Override
    public int getDecoratedRight(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The decorated right edge adds the decoration inset and the margin: right 500, inset 8,
        // margin 4 gives 512.
        return view.getRight() + layoutParams.decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public boolean isReady() {
        // The target's first field must hold the RecyclerView. The result is true when the list
        // cannot scroll further toward the start (direction -1).
        return !((RecyclerView) ((AppSetIdState) this.target).first).canScrollHorizontally(-1);
    }

    @Override
    public int getDecoratedLeft(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Mirrors getDecoratedRight by subtracting: left 100, inset 8, margin 4 gives 88.
        return view.getLeft() - layoutParams.decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public Map r() {
        HashMap statuses = new HashMap();
        // Throws NullPointerException when target is null, before any map is built. The result
        // always holds exactly one status entry.
        Objects.requireNonNull((InitState) this.target);
        statuses.put("com.google.android.gms.ads.MobileAds", new AdapterStatus());
        return statuses;
    }

    @Override
    public void t(String name, int code, String detail, boolean flag) {
        // The arguments are not read. The call only forwards to the session's listener, and only
        // when one is set.
        Ee listener = ((AdSession) this.target).listener;
        if (listener != null) {
            listener.b0();
        }
    }

    public WrapperAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    public WrapperAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void applyFontTypeface(Typeface typeface) {
        // Layout is recalculated only when applyTypeface returns true. A false result leaves the
        // helper untouched.
        TextLayoutHelper helper = (TextLayoutHelper) this.target;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        // Kind 10 handles a collapsing toolbar and kind 17 a chooser dialog. Every other kind
        // treats target as a CoordinatorLayout.
        switch (this.kind) {
            case 10:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // Stores the insets only when the layout fits system windows, otherwise null. A
                // layout pass is requested only when the stored value actually changes.
                InsetsState filteredInsets = null;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    filteredInsets = insets;
                }
                if (!Objects.equals(collapsingToolbarLayout.Q, filteredInsets)) {
                    collapsingToolbarLayout.Q = filteredInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // This branch alone returns the result of consumeSystemInsets. The other branches
                // return the insets as they end up.
                return insets.impl.consumeSystemInsets();
            case 17:
                ChooserDialog chooserDialog = (ChooserDialog) this.target;
                // The old callback is removed from the behavior's list before it is replaced, so
                // repeated insets passes do not pile up callbacks.
                InsetsCallback previousCallback = chooserDialog.insetsCallback;
                if (previousCallback != null) {
                    chooserDialog.behavior.W.remove(previousCallback);
                }
                InsetsCallback newCallback = new InsetsCallback(chooserDialog.container, insets);
                chooserDialog.insetsCallback = newCallback;
                newCallback.attach(chooserDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = chooserDialog.behavior;
                InsetsCallback callback = chooserDialog.insetsCallback;
                ArrayList callbacks = bottomSheetBehavior.W;
                // The contains check stops the same callback from being registered twice. Both
                // paths then return the incoming insets unchanged.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                    break;
                }
                break;
            default:
                InsetsImpl impl = insets.impl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Objects.equals also covers a null stored value. When the insets equal what is
                // stored, nothing is redrawn, relaid out or dispatched.
                if (!Objects.equals(coordinatorLayout.D, insets)) {
                    coordinatorLayout.D = insets;
                    int topInset = insets.getTopInset();
                    boolean willNotDraw = false;
                    // The layout skips its own drawing only when there is no top inset and no
                    // background. A top inset of 24 keeps drawing on.
                    coordinatorLayout.E_3 = topInset > 0;
                    if (!coordinatorLayout.E_3 && coordinatorLayout.getBackground() == null) {
                        willNotDraw = true;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    // Children are offered the insets only while they are unconsumed. Only
                    // children that fit system windows and have a behavior take part.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View child = coordinatorLayout.getChildAt(index);
                            if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null) {
                                // The child's behavior gets the insets first; once one consumes
                                // them, later children are not offered them.
                                insets = ((CoordinatorLayout.Behavior) ((ChildLayoutParams) child.getLayoutParams()).behavior).onApplyWindowInsets(coordinatorLayout, child, insets);
                                if (insets.impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Requested after every change, whether or not a child consumed the insets.
                    coordinatorLayout.requestLayout();
                    break;
                }
                break;
        }
        return insets;
    }

    @Override
    public Object createInstance() {
        // Kind 4 builds an application factory from the held application, and kind 5 builds a
        // scoped factory around target. Every other kind delegates to an InstanceHolder.
        switch (this.kind) {
            case 4:
                return new ApplicationFactory((Application) ((ApplicationHolder) this.target).application);
            case 5:
                Scope scope = Scopes.DEFAULT;
                // The default scope is verified before the factory is built, so a failed check
                // stops construction.
                ScopeChecks.verify(scope);
                return new ScopedFactory(this.target, scope);
            default:
                InstanceHolder holder = (InstanceHolder) this.target;
                if (holder != null) {
                    return holder.create();
                }
                // Reached only when target is null, for example after the boolean constructor.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onContactsLoaded(ArrayList all, ArrayList missed) {
        CallService callService = (CallService) this.target;
        int counter = CallLogNotificationsService.defaultRequestCode;
        // Only the first missed entry is used. An empty missed list, or a service with no
        // notifier, posts nothing.
        if (missed.size() != 0) {
            NotificationHelper helper = callService.notifier;
            if (helper != null) {
                CallEntry entry = (CallEntry) missed.get(0);
                // The entry is stored on the helper and the helper is updated before the counter
                // changes.
                helper.lastEntry = entry;
                helper.update();
                AppSetIdState store = helper.store;
                // The persisted counter goes up by one: a stored 2 becomes 3, and a missing value
                // becomes 1. It is read from the store's second field and written through the
                // editor in its first, and commit writes synchronously.
                int missedCount = ((SharedPreferences) store.second).getInt("missed_count", 0) + 1;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) store.first;
                editor.putInt("missed_count", missedCount);
                editor.commit();
                String channelId = helper.context.getString(2131886357);
                NotificationManager notificationManager = (NotificationManager) helper.context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                int sdkInt = Build.VERSION.SDK_INT;
                String displayName = null;
                NotificationBuilder builder;
                // On API 26 and up the builder is tied to a channel, which is created only when
                // the manager does not yet have it. Older versions get no channel and a high
                // priority further down.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    builder = new NotificationBuilder(helper.context, channelId);
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        NotificationChannel channel = NotificationChannels.createMissedCallChannel(channelId);
                        NotificationChannels.enableBadge(channel);
                        NotificationChannels.showOnLockScreen(channel);
                        notificationManager.createNotificationChannel(channel);
                    }
                } else {
                    builder = new NotificationBuilder(helper.context, null);
                }
                Intent intent = new Intent(helper.context, NotificationHandlerService.class)
                        .setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MISSED_CALL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("checkAddCall", true);
                // All four pending intents use request code 0 for the same service but with
                // different actions, so they stay distinct. FLAG_UPDATE_CURRENT refreshes the
                // extras of a matching existing intent.
                builder.contentIntent = PendingIntent.getService(helper.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = builder.notification;
                notification.icon = android.R.drawable.stat_notify_missed_call;
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                // The badge number is the running count, not the size of the missed list.
                builder.number = missedCount;
                builder.visibility = Notification.VISIBILITY_PUBLIC;
                // A count of 3 gives the title "Missed Calls" and the text "3 Missed calls". A
                // count of 1 shows the caller's name when it is non-empty, else the number, and a
                // null number leaves the text unset.
                if (missedCount > 1) {
                    builder.setContentTitle("Missed Calls");
                    builder.setContentText(missedCount + " Missed calls");
                } else {
                    builder.setContentTitle("Missed Call");
                    String number = entry.number;
                    if (number != null) {
                        String name = entry.name;
                        if (name != null && !name.equals("")) {
                            displayName = entry.name;
                        }
                        if (displayName != null) {
                            builder.setContentText(displayName);
                        } else {
                            builder.setContentText(number);
                        }
                    }
                }
                if (sdkInt < Build.VERSION_CODES.O) {
                    builder.priority = Notification.PRIORITY_HIGH;
                }
                builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                builder.category = "call";
                PendingIntent callbackIntent = PendingIntent.getService(helper.context, 0,
                        new Intent(helper.context, NotificationHandlerService.class)
                        .setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.CALLBACK"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent messageIntent = PendingIntent.getService(helper.context, 0,
                        new Intent(helper.context, NotificationHandlerService.class)
                        .setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.MESSAGE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent deleteIntent = PendingIntent.getService(helper.context, 0,
                        new Intent(helper.context, NotificationHandlerService.class)
                        .setAction("com.jalleRen.Phone.Dialer.iOS.PhoneDialer.screen.action.DELETE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The call-back and message actions are added only for a single missed call.
                if (missedCount <= 1) {
                    builder.addAction(0, "CALL BACK", callbackIntent);
                    builder.addAction(0, "MESSAGE", messageIntent);
                }
                notification.deleteIntent = deleteIntent;
                // Posting always uses the same notification id, so each post replaces the previous
                // notification instead of adding another.
                notificationManager.notify(4244, builder.build());
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one. The helper task runs 500 ms later.
                new Handler().postDelayed(new HelperTask(helper, 2), 500L);
            }
        }
    }

    /**
     * Reports the time since startMillis: a start of 1000 read at 1250 records 250.
     */
    @Override
    public void c(int event, long startMillis) {
        ((TimingSource) this.target).recorder.h(event, System.currentTimeMillis() - startMillis);
    }

    @Override
    public boolean isEnabled() {
        // Counterpart of isReady: true when the list cannot scroll further toward the end
        // (direction 1).
        return !((RecyclerView) ((AppSetIdState) this.target).first).canScrollHorizontally(1);
    }

    @Override
    public boolean swipeDismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // When the behavior accepts the view, it is moved one full width sideways and made fully
        // transparent. Direction 0 in RTL or 1 in LTR moves it left: width 300, direction 1, LTR
        // gives -300.
        if (swipeDismissBehavior.w(view)) {
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.d;
            view.offsetLeftAndRight((swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // The menu view's listener must itself be a WrapperAdapter whose target is a Toolbar. The
        // first provider that returns true ends the loop and reports the item as handled.
        ActionListener listener = ((ActionMenuView) this.target).P;
        if (listener != null) {
            Iterator it = ((CopyOnWriteArrayList<androidx.fragment.app.A_2>) ((Toolbar) ((WrapperAdapter) listener).target).W.b).iterator();
            while (it.hasNext()) {
                if (((androidx.fragment.app.A_2) it.next()).a.p()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same timing report as c, with the detail string also passed to the recorder.
     */
    @Override
    public void g(int event, long startMillis, String detail) {
        ((TimingSource) this.target).recorder.i(event, System.currentTimeMillis() - startMillis, null, null, detail);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps the result code to a name, logs it and hands the code to the receiver as its result.
     * Code 9 and unknown codes log an empty message.
     */
    @Override
    public void onInstallResult(int result, Object extra) {
        String message;
        switch (result) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are logged as errors with extra cast to Throwable, so extra must be a
        // Throwable or null for them. All other codes log at debug level.
        if (result == 6 || result == 7 || result == 8) {
            Log.e("ProfileInstaller", message, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(result);
    }

    @Override
    public ModelLoader createModelLoader(ModelLoaderRegistry registry) {
        // Target must be a WrapperAdapter. The registry is not passed on, so building this loader
        // triggers no nested lookups.
        return new WrappedLoader((WrapperAdapter) this.target);
    }

    @Override
    public int getScrollRange() {
        LayoutHost layoutManager = (LayoutHost) this.target;
        // Right edge of the padded area: width 1080 with right padding 16 gives 1064.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public void l(y3_2 value) {
        ((zd) this.target).b(value);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Forwards menu mode changes to the menu view's callback, and only when one is set.
        MenuModelCallback callback = ((ActionMenuView) this.target).K;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public View findViewAt(int index) {
        // The index is passed straight to the host, so it must be a valid child index.
        return ((LayoutHost) this.target).getChildAt(index);
    }
}
