// Stand-in for AndroidSwipeLayout SwipeLayout (library not available here): the last child is the surface; a horizontal swipe slides it aside to show the first child behind it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import swipe.SwipeStatus;
import t1.a_2;

public class SwipeLayout extends FrameLayout {
    public static int N;

    public final ArrayList<a_2> x = new ArrayList<>();
    private final int touchSlop;
    private SwipeStatus reported = SwipeStatus.Close;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    // Where the surface rests when open: the width of the view behind it, to the left or right
    // depending on which side that view sits.
    private float openTranslation() {
        if (getChildCount() < 2) {
            return 0f;
        }
        View bottom = getChildAt(0);
        // Swipes go to one horizontal side only, set by the first child's gravity, whereas the
        // library can drag toward any of four edges, each with its own bottom view.
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity, getLayoutDirection());
        float distance = bottom.getWidth() > 0 ? bottom.getWidth() : bottom.getMeasuredWidth();
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? distance : -distance;
    }

    public SwipeStatus getOpenStatus() {
        View surface = surface();
        float translation = surface == null ? 0f : surface.getTranslationX();
        if (translation == 0f) {
            return SwipeStatus.Close;
        }
        return translation == openTranslation() ? SwipeStatus.Open : SwipeStatus.Middle;
    }

    public void open() {
        slideTo(openTranslation());
    }

    public void close() {
        slideTo(0f);
    }

    private void slideTo(float target) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        surface.animate().cancel();
        if (surface.getTranslationX() == target) {
            report();
            return;
        }
        surface.animate().translationX(target).setDuration(200).withEndAction(this::report);
    }

    /**
     * Listeners hear only a settled open or close, once per change; the library's SwipeListener
     * also gets start, update and hand-release calls, which never happen here.
     */
    private void report() {
        SwipeStatus status = getOpenStatus();
        if (status == reported || status == SwipeStatus.Middle) {
            return;
        }
        reported = status;
        for (a_2 listener : new ArrayList<>(x)) {
            if (status == SwipeStatus.Open) {
                listener.a(this);
            } else {
                listener.b(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && getChildCount() >= 2 && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag() {
        dragging = true;
        startTranslation = surface().getTranslationX();
        surface().animate().cancel();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (surface == null || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float open = openTranslation();
                    float t = startTranslation + ev.getX() - downX;
                    surface.setTranslationX(open < 0 ? Math.max(open, Math.min(0f, t)) : Math.min(open, Math.max(0f, t)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The release settles on position alone, opening past half the open width,
                    // while the library also weighs fling velocity.
                    if (Math.abs(surface.getTranslationX()) > Math.abs(openTranslation()) / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
