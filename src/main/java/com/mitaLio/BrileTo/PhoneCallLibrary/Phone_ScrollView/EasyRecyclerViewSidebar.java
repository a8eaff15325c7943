/*
 * Draws the section titles as an evenly spaced column and turns touches into section indexes.
 * Drawing and touch use the same row height, the padded height divided by the number of sections,
 * so a touch maps to the title drawn there. The listener hears only about changes of section while
 * the finger moves, then -1 when the touch ends.
 */
package com.mitaLio.BrileTo.PhoneCallLibrary.Phone_ScrollView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import sections.SectionInfo;
import sections.SectionListener;

/**
 * The A-Z index next to a contact list: draws the section titles top to bottom and, while touched,
 * reports the section under the finger (index -1 once the touch ends).
 */
public class EasyRecyclerViewSidebar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object[] sections = new Object[0];
    private SectionListener listener;
    /**
     * lastIndex is -1 when no touch is active. It stops the same section from being reported twice
     * during one drag.
     */
    private int lastIndex = -1;

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 122, 255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setSections(Object[] sections) {
        // A null array becomes empty, so drawing and touch never have to check for null.
        this.sections = sections == null ? new Object[0] : sections;
        invalidate();
    }

    public void setOnTouchSectionListener(SectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = sections.length;
        if (count == 0) {
            return;
        }
        // For example, a height of 520 with 10 px padding at top and bottom and 20 sections gives
        // rows 25 px high.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so this centres the text vertically in its row. With a row of
        // 25, ascent -12 and descent 3, the offset is (25+12-3)/2 = 17.
        float baselineOffset = (itemHeight - metrics.ascent - metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            float top = getPaddingTop() + i * itemHeight;
            canvas.drawText(String.valueOf(sections[i]), x, top + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = sections.length;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With no sections the touch is still consumed, but nothing is reported.
                if (count == 0) {
                    return true;
                }
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
                // Continuing the example, y=60 gives (60-10)/25 = 2, the third section.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // A finger above or below the column is clamped to the first or last section.
                index = Math.max(0, Math.min(count - 1, index));
                if (index != lastIndex) {
                    lastIndex = index;
                    notifyListener(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastIndex = -1;
                notifyListener(-1);
                // Only a completed touch counts as a click, which keeps accessibility click
                // handling working.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifyListener(int index) {
        if (listener != null) {
            listener.onSectionChanged(new SectionInfo(index));
        }
    }
}
