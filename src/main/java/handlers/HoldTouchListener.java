/*
 * One Handler on the main looper schedules this listener itself as the repeating Runnable, and
 * pressedView is the state shared between touch events and repeats. With these delays, holding for
 * about one second runs the action at 0, 400, 500, 600, 700, 800, 900 and 1000 ms.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import callbacks.ProxyTarget;

/**
 * Press-and-hold repeat: the action runs once on touch down, then again every REPEAT_MS after an
 * initial INITIAL_DELAY_MS while the finger stays down (this listener, run as the repeater).
 */
public final class HoldTouchListener implements View.OnTouchListener, Runnable {
    public static final long INITIAL_DELAY_MS = 400L;
    public static final long REPEAT_MS = 100L;

    public final ProxyTarget action;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View pressedView;

    public HoldTouchListener(ProxyTarget action) {
        this.action = action;
    }

    @Override
    public void run() {
        // A key hidden while held (the number became empty) may never see its ACTION_UP.
        if (pressedView == null || !pressedView.isShown()) {
            pressedView = null;
            return;
        }
        action.run();
        // Each run schedules the next, so the chain continues until up or cancel removes it or the
        // view stops being shown.
        handler.postDelayed(this, REPEAT_MS);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Removing a pending run first keeps a second ACTION_DOWN from starting a parallel
                // repeat chain.
                handler.removeCallbacks(this);
                pressedView = view;
                view.setPressed(true);
                action.run();
                handler.postDelayed(this, INITIAL_DELAY_MS);
                // Returning true on down is what makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(this);
                pressedView = null;
                view.setPressed(false);
                return true;
            default:
                // Moves are consumed without a bounds check, so the repeat continues even if the
                // finger slides off the key.
                return true;
        }
    }
}
