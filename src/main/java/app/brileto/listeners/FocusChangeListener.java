package app.brileto.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import anim.MoveAnimation;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

import app.dialer.ui.SearchBarController;

import util.Dimens;

/**
 * Mode 0 expects a FavoritePhoneCall target and any other mode a SearchBarController. Both
 * branches run the same steps on their own fields.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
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
                String text = favoritePhoneCall.searchInput.getEditableText().toString();
                if (hasFocus) {
                    // On first focus, shrink the search input and slide the cancel label in
                    if (!favoritePhoneCall.searchExpanded) {
                        int searchWidth = favoritePhoneCall.searchWidth;
                        if (searchWidth > 0 && favoritePhoneCall.searchHeight > 0 && favoritePhoneCall.clearWidth > 0 && favoritePhoneCall.clearHeight > 0) {
                            // The fourth argument is the input width minus the cancel label width
                            // and a 10 dp gap. For example, 300 - 60 - 30 = 210 when 10 dp is 30
                            // px.
                            Animation animation = new MoveAnimation(favoritePhoneCall.searchInput, searchWidth, favoritePhoneCall.searchHeight, searchWidth - favoritePhoneCall.clearWidth - Dimens.dpToPx(10), favoritePhoneCall.searchHeight);
                            animation.setDuration(300L);
                            favoritePhoneCall.searchInput.startAnimation(animation);
                            TextView cancelLabel = favoritePhoneCall.cancelLabel;
                            float clearHeight = favoritePhoneCall.clearHeight;
                            Animation labelAnimation = new MoveAnimation(cancelLabel, 0.0F, clearHeight, favoritePhoneCall.clearWidth, clearHeight);
                            labelAnimation.setDuration(300L);
                            favoritePhoneCall.cancelLabel.startAnimation(labelAnimation);
                        }
                    }
                    // This flag is set even when the animation was skipped, so a later focus never
                    // animates.
                    favoritePhoneCall.searchExpanded = true;
                } else {
                    // Losing focus with text still present keeps the search. Only an empty input
                    // is reset. The keyboard is hidden in both cases.
                    if (text.length() == 0) {
                        favoritePhoneCall.resetSearch();
                    }
                    ((InputMethodManager) favoritePhoneCall.getSystemService("input_method"))
                            .hideSoftInputFromWindow(favoritePhoneCall.searchInput.getWindowToken(), 0);
                }
                return;
            }
            default: {
                SearchBarController controller = (SearchBarController) target;
                String text = controller.searchInput.getEditableText().toString();
                if (hasFocus) {
                    // Same sequence as mode 0, using the controller's own measured sizes and its
                    // own context for the keyboard service.
                    if (!controller.searchExpanded) {
                        int searchWidth = controller.searchWidth;
                        if (searchWidth > 0 && controller.searchHeight > 0 && controller.clearWidth > 0 && controller.clearHeight > 0) {
                            Animation animation = new MoveAnimation(controller.searchInput, searchWidth, controller.searchHeight, searchWidth - controller.clearWidth - Dimens.dpToPx(10), controller.searchHeight);
                            animation.setDuration(300L);
                            controller.searchInput.startAnimation(animation);
                            TextView cancelLabel = controller.cancelLabel;
                            float clearHeight = controller.clearHeight;
                            Animation labelAnimation = new MoveAnimation(cancelLabel, 0.0F, clearHeight, controller.clearWidth, clearHeight);
                            labelAnimation.setDuration(300L);
                            controller.cancelLabel.startAnimation(labelAnimation);
                        }
                    }
                    controller.searchExpanded = true;
                } else {
                    if (text.length() == 0) {
                        controller.resetSearch();
                    }
                    ((InputMethodManager) controller.context.getSystemService("input_method"))
                            .hideSoftInputFromWindow(controller.searchInput.getWindowToken(), 0);
                }
                return;
            }
        }
    }
}
