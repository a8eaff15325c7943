/*
 * Runnable that copies a view's size into the FavoritePhoneCall fields FocusChangeListener checks
 * before animating. It has to run after layout: a view not yet laid out reports 0, and a 0 makes
 * the focus animation skip.
 */
package app.brileto.listeners;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

/** Stores the laid-out size of the search label (mode 0) or of the search input (any other mode). */
public final class LayoutMeasurer implements Runnable {
    public final FavoritePhoneCall call;
    public final int mode;

    public LayoutMeasurer(FavoritePhoneCall favoritePhoneCall, int mode) {
        this.mode = mode;
        this.call = favoritePhoneCall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FavoritePhoneCall favoritePhoneCall = this.call;
        switch (mode) {
            case 0:
                favoritePhoneCall.clearWidth = favoritePhoneCall.searchLabel.getWidth();
                favoritePhoneCall.clearHeight = favoritePhoneCall.searchLabel.getHeight();
                return;
            default:
                // These sizes become the starting width and fixed height of the search field's
                // shrink animation.
                favoritePhoneCall.searchWidth = favoritePhoneCall.searchEditText.getWidth();
                favoritePhoneCall.searchHeight = favoritePhoneCall.searchEditText.getHeight();
                return;
        }
    }
}
