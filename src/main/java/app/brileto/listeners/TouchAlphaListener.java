/*
 * Gives pressed feedback on DetailPhoneCall views by setting alpha from raw touch events, without
 * consuming them.
 */
package app.brileto.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;

/**
 * Dims a view to 0.3 alpha while pressed: rootLayout in mode 0, editContactButton otherwise.
 */
public final class TouchAlphaListener implements View.OnTouchListener {
    public final int mode;
    public final DetailPhoneCall call;

    public TouchAlphaListener(DetailPhoneCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                // getClass throws on a null call before any event is read.
                call.getClass();
                // Only DOWN dims, and only UP or CANCEL restores, so MOVE leaves the dimmed alpha
                // in place. getAction is compared whole, so pointer actions from a second finger
                // match none of these.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    call.rootLayout.setAlpha(0.3f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    call.rootLayout.setAlpha(1.0f);
                }
                break;
            }
            default: {
                call.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    call.editContactButton.setAlpha(0.3f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    call.editContactButton.setAlpha(1.0f);
                }

            }
        }

        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs.
        return false;
    }
}
