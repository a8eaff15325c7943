/*
 * Turns the app bar's vertical offset into how far the bar has collapsed, and uses that fraction
 * as the alpha of the activity's emptyView.
 */
package app.brileto.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.mitaLio.BrileTo.PhoneCallActivity.LogCallPhoneCall;

/**
 * App-bar listener of the call-log screen (kind 0): fades in the collapsed-bar view
 * (appbar_empty_view) as the large header scrolls away.
 */
public final class AppBarOffsetListener implements appbar.AppBarOffsetListener {
    public final LogCallPhoneCall activity;
    public final int kind;

    public AppBarOffsetListener(LogCallPhoneCall activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the range, so -150 of 300 gives 0.5. A zero range
        // gives 0 instead of dividing by zero, and the result is capped at 1.
        float collapsed = range == 0 ? 0f : Math.min(1f, Math.abs(offset) / (float) range);
        if (activity.emptyView != null) {
            activity.emptyView.setAlpha(collapsed);
        }
    }
}
