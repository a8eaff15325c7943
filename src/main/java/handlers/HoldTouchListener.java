package handlers;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import callbacks.ProxyTarget;

/**
 * Press-and-hold repeat: the action runs once on touch down, then again every REPEAT_MS after an
 * initial INITIAL_DELAY_MS while the finger stays down.
 */
public final class HoldTouchListener implements View.OnTouchListener {
    public static final long INITIAL_DELAY_MS = 400L;
    public static final long REPEAT_MS = 100L;

    public final ProxyTarget action;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View pressedView;

    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // A key hidden while held (the number became empty) may never see its ACTION_UP.
            if (pressedView == null || !pressedView.isShown()) {
                pressedView = null;
                return;
            }
            action.run();
            handler.postDelayed(this, REPEAT_MS);
        }
    };

    public HoldTouchListener(ProxyTarget action) {
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(repeater);
                pressedView = view;
                view.setPressed(true);
                action.run();
                handler.postDelayed(repeater, INITIAL_DELAY_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                pressedView = null;
                view.setPressed(false);
                return true;
            default:
                return true;
        }
    }
}
