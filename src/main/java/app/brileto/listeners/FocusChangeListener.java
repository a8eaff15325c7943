/*
 * Focus listener that expands and collapses a search bar, for a FavoritePhoneCall in mode 0 or a
 * SearchBarController otherwise. On gaining focus, it narrows the search field and grows the
 * cancel label beside it, using sizes that LayoutMeasurer stored earlier. On losing focus, it
 * collapses the bar only when the field is empty and always hides the soft keyboard. An active
 * flag on the target keeps the expand animation from replaying on each later focus gain.
 */
package app.brileto.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import anim.ResizeAnimation;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

import app.dialer.ui.SearchBarController;

import util.AppUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Cast to FavoritePhoneCall in mode 0 and to SearchBarController otherwise.
     */
    public final Object target;
    public final int mode;

    public FocusChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                FavoritePhoneCall favoritePhoneCall = (FavoritePhoneCall) target;
                String text = favoritePhoneCall.searchEditText.getEditableText().toString();
                if (hasFocus) {
                    // On first focus, shrink the search input and slide the cancel label in
                    if (!favoritePhoneCall.searchActive) {
                        int searchWidth = favoritePhoneCall.searchWidth;
                        // Any zero size means the views were not measured yet; the animation is
                        // then skipped, but the bar is still marked active.
                        if (searchWidth > 0 && favoritePhoneCall.searchHeight > 0 && favoritePhoneCall.clearWidth > 0 && favoritePhoneCall.clearHeight > 0) {
                            // The field keeps its height and narrows to leave room for the label
                            // plus a gap; for example, width 600, label width 120 and a gap of 30
                            // px give 450.
                            Animation animation = new ResizeAnimation(favoritePhoneCall.searchEditText, searchWidth, favoritePhoneCall.searchHeight, searchWidth - favoritePhoneCall.clearWidth - AppUtils.dpToPx(10), favoritePhoneCall.searchHeight);
                            animation.setDuration(300L);
                            favoritePhoneCall.searchEditText.startAnimation(animation);
                            TextView cancelLabel = favoritePhoneCall.clearText;
                            float clearHeight = favoritePhoneCall.clearHeight;
                            // The label grows from width 0 to its measured width at a constant
                            // height, over the same 300 ms as the field.
                            Animation labelAnimation = new ResizeAnimation(cancelLabel, 0.0F, clearHeight, favoritePhoneCall.clearWidth, clearHeight);
                            labelAnimation.setDuration(300L);
                            favoritePhoneCall.clearText.startAnimation(labelAnimation);
                        }
                    }
                    // Set even when the animation was skipped, so later focus gains never animate.
                    favoritePhoneCall.searchActive = true;
                } else {
                    // Text left in the field keeps the bar expanded after focus leaves; only an
                    // empty field collapses.
                    if (text.length() == 0) {
                        favoritePhoneCall.animateSearchBar();
                    }
                    ((InputMethodManager) favoritePhoneCall.getSystemService("input_method"))
                            .hideSoftInputFromWindow(favoritePhoneCall.searchEditText.getWindowToken(), 0);
                }
                return;
            }
            default: {
                SearchBarController controller = (SearchBarController) target;
                String text = controller.searchField.getEditableText().toString();
                if (hasFocus) {
                    // Same steps as mode 0, using the controller's animating flag as the active
                    // marker.
                    if (!controller.animating) {
                        int searchWidth = controller.searchFieldWidth;
                        if (searchWidth > 0 && controller.searchFieldHeight > 0 && controller.clearButtonWidth > 0 && controller.clearButtonHeight > 0) {
                            Animation animation = new ResizeAnimation(controller.searchField, searchWidth, controller.searchFieldHeight, searchWidth - controller.clearButtonWidth - AppUtils.dpToPx(10), controller.searchFieldHeight);
                            animation.setDuration(300L);
                            controller.searchField.startAnimation(animation);
                            TextView cancelLabel = controller.clearButton;
                            float clearHeight = controller.clearButtonHeight;
                            Animation labelAnimation = new ResizeAnimation(cancelLabel, 0.0F, clearHeight, controller.clearButtonWidth, clearHeight);
                            labelAnimation.setDuration(300L);
                            controller.clearButton.startAnimation(labelAnimation);
                        }
                    }
                    // Set even when the sizes were zero, so a later focus gain does not animate.
                    controller.animating = true;
                } else {
                    // Collapses only an empty field; the keyboard is hidden either way.
                    if (text.length() == 0) {
                        controller.animateSearchBarOut();
                    }
                    ((InputMethodManager) controller.activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(controller.searchField.getWindowToken(), 0);
                }
                return;
            }
        }
    }
}
