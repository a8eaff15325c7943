/*
 * Gives touch feedback or routes touch events for the target picked by index. Every branch returns
 * false, so the event is never consumed and the view's own handling still runs. Indexes 0 and 1
 * dim a view to 30% opacity while it is pressed and restore it on release or cancel. Index 2
 * schedules a ListPopup resize on a press inside its showing window, and any other value hands the
 * event to adView.b.a when adView is non-null.
 */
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

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int index;
    public final Object target;

    public TouchFeedbackListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (index) {
            case 0:
                BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    blockCallPhoneCall.addButton.setAlpha(0.3f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    blockCallPhoneCall.addButton.setAlpha(1.0f);
                }
                return false;
            case 1:
                LogCallPhoneCall logCallPhoneCall = (LogCallPhoneCall) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    logCallPhoneCall.contentLayout.setAlpha(0.3f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    logCallPhoneCall.contentLayout.setAlpha(1.0f);
                }
                return false;
            case 2:
                ListPopup listPopup = (ListPopup) target;
                ResizePopupTask resizeTask = listPopup.resizeTask;
                Handler handler = listPopup.handler;
                PopupWindow popupWindow = listPopup.popupWindow;
                // x and y are relative to the touched view, truncated to int, and checked against
                // the popup's width and height.
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Touch down inside the showing popup schedules a resize; release cancels it
                if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    // A release within 250 ms removes the task before it runs, so only a hold of
                    // at least 250 ms reaches it.
                    handler.postDelayed(resizeTask, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(resizeTask);
                }
                return false;
            default:
                O4_2 adView = ((NativeAdContainer) target).adView;
                if (adView != null) {
                    adView.b.a(motionEvent);
                }
                return false;
        }
    }
}
