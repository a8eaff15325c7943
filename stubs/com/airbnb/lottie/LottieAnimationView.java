// Stand-in for Lottie LottieAnimationView (library not available here): a plain ImageView showing the drawable it is given; animations are not rendered.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The raw animation resource is accepted but not played.
    public void setAnimation(int rawRes) {
    }
}
