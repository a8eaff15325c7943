package app.brileto.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.O4_2;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.LogCallPhoneCall;

import nativead.NativeAdContainer;
import widget.ListPopup;
import widget.ResizePopupTask;

/**
 * Gives touch feedback or forwards touches, chosen by index. The target must be the type its
 * branch casts to, or a ClassCastException is thrown.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int index;
    public final Object target;

    public TouchFeedbackListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) obj;
                // Action 0 is down. Both 1 (up) and 3 (cancel) restore full opacity, so a press
                // taken over by a scroll does not leave the view dimmed.
                if (motionEvent.getAction() == 0) {
                    blockCallPhoneCall.addButton.setAlpha(0.3f);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    blockCallPhoneCall.addButton.setAlpha(1.0f);
                }
                // Returning false leaves the event unconsumed, so click listeners on the same view
                // still fire.
                return false;
            case 1:
                LogCallPhoneCall logCallPhoneCall = (LogCallPhoneCall) obj;
                if (motionEvent.getAction() == 0) {
                    logCallPhoneCall.contentLayout.setAlpha(0.3f);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    logCallPhoneCall.contentLayout.setAlpha(1.0f);
                }
                return false;
            case 2:
                ListPopup listPopup = (ListPopup) obj;
                ResizePopupTask resizeTask = listPopup.resizeTask;
                Handler handler = listPopup.handler;
                PopupWindow popupWindow = listPopup.popupWindow;
                int action = motionEvent.getAction();
                // Coordinates are relative to the view. The check below treats width and height as
                // exclusive, so x from 0 to width minus 1 counts as inside.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Touch down inside the showing popup schedules a resize; release cancels it
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    // The resize runs 250 ms after the press unless an up event removes it first.
                    handler.postDelayed(resizeTask, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(resizeTask);
                }
                return false;
            default:
                O4_2 adView = ((NativeAdContainer) obj).adView;
                // Before the ad view exists the touch is simply dropped.
                if (adView != null) {
                    adView.b.a(motionEvent);
                }
                return false;
        }
    }
}
