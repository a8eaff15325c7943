/*
 * Clears its own focus when back is released while the soft keyboard is up, and otherwise behaves
 * as a plain EditText.
 */
package com.mitaLio.BrileTo.PhoneCallView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Search field that gives up its focus when the keyboard is closed with back, so the screen's
 * focus listener can restore the search bar.
 */
public class KeyboardEditText extends EditText {
    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees back before the input method does; acting only on ACTION_UP clears
        // focus once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        // Passing the event on lets the input method still close the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }
}
