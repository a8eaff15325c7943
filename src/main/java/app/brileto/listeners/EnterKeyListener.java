/*
 * Key listener shared by two search bars: mode 0 drives a FavoritePhoneCall, any other mode a
 * SearchBarController. On Enter release, it hides the soft keyboard and clears focus from the
 * search field, leaving the text unchanged.
 */
package app.brileto.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

import app.dialer.ui.SearchBarController;

public final class EnterKeyListener implements View.OnKeyListener {
    /**
     * Cast to FavoritePhoneCall in mode 0 and to SearchBarController otherwise; a mismatched pair
     * fails with ClassCastException on the first key event.
     */
    public final Object target;
    public final int mode;

    public EnterKeyListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (mode) {
            case 0: {
                FavoritePhoneCall favoritePhoneCall = (FavoritePhoneCall) target;
                // Enter released: hide the keyboard and drop focus from the search input
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) favoritePhoneCall.getSystemService("input_method"))
                            .hideSoftInputFromWindow(favoritePhoneCall.searchEditText.getWindowToken(), 0);
                    // Turning focusability off makes the focused field drop focus; turning it back
                    // on, including in touch mode, lets a later tap focus it again.
                    favoritePhoneCall.searchEditText.setFocusable(false);
                    favoritePhoneCall.searchEditText.setFocusable(true);
                    favoritePhoneCall.searchEditText.setFocusableInTouchMode(true);
                }
                // Returning false leaves the key unconsumed, so Enter-down and every other key
                // still reach the view's default handling.
                return false;
            }
            default: {
                SearchBarController controller = (SearchBarController) target;
                // Same steps as mode 0, but the input method service comes from the controller's
                // activity.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) controller.activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(controller.searchField.getWindowToken(), 0);
                    controller.searchField.setFocusable(false);
                    controller.searchField.setFocusable(true);
                    controller.searchField.setFocusableInTouchMode(true);
                }
                return false;
            }
        }
    }
}
