/*
 * Shrinks the details screen's name text and avatar as the app bar collapses. It scales from the
 * text sizes given at construction and from an 80 dp avatar box.
 */
package app.brileto.listeners;

import android.util.TypedValue;

import com.google.android.material.appbar.AppBarLayout;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import appbar.AppBarOffsetListener;
import util.AppUtils;

public final class DetailAppBarScaleListener implements AppBarOffsetListener {
    public final DetailPhoneCall call;
    public final float nameTextSize;
    public final float avatarTextSize;

    public DetailAppBarScaleListener(DetailPhoneCall call, float nameTextSize, float avatarTextSize) {
        this.call = call;
        this.nameTextSize = nameTextSize;
        this.avatarTextSize = avatarTextSize;
    }

    @Override
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The 80 dp base box is converted to pixels again on every offset change.
        int width = AppUtils.toPixels(80);
        int height = AppUtils.toPixels(80);
        // Example: range 300 and y -90 give scale 0.7; at y -150 scale is 0.5 and updates stop, so
        // sizes keep their last value above half. Zero range with y 0 gives NaN, which fails the
        // test.
        float scale;
        // Shrinks the name and avatar while the app bar collapses, down to half size.
        if ((scale = appBarLayout.getY() / appBarLayout.getTotalScrollRange() + 1.0F) > 0.5) {
            // Sizes are set in pixels, because the base text sizes passed in are used directly as
            // pixel values.
            call.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize * scale);
            // The avatar's letter text scales by the same factor as the name.
            call.contactAvatar.letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, avatarTextSize * scale);
            call.contactAvatar.getLayoutParams().width = (int)(width * scale);
            call.contactAvatar.getLayoutParams().height = (int)(height * scale);
        }

    }
}
