// Stand-in for SlideToAct's SlideToActView (library not available here): a track with a round thumb; dragging the thumb to the end calls the slide-complete listener and counts as a click.
package com.ncorti.slidetoact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideToActView extends View {
    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbOffset;
    private float grabX;
    private boolean dragging;
    private OnSlideCompleteListener slideCompleteListener;

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        slideCompleteListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = Math.round(56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float maxOffset() {
        return Math.max(0f, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        // Draws no text or icon, unlike SlideToAct, which shows both on the track.
        canvas.drawCircle(thumbOffset + radius, radius, radius * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= thumbOffset && event.getX() <= thumbOffset + getHeight();
                grabX = event.getX() - thumbOffset;
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbOffset = Math.max(0f, Math.min(maxOffset(), event.getX() - grabX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean completed = dragging && maxOffset() > 0f && thumbOffset >= maxOffset();
                dragging = false;
                // Snaps back at once after a completed slide, unlike SlideToAct, which keeps its
                // completed state until resetSlider() is called.
                thumbOffset = 0f;
                invalidate();
                if (completed) {
                    if (slideCompleteListener != null) {
                        slideCompleteListener.onSlideComplete(this);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                thumbOffset = 0f;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
