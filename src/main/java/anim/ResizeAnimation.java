/*
 * Interpolates a view's layout params between two sizes on every frame and requests a new layout,
 * so the parent really resizes the view instead of only scaling its drawing.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width and height from one size to another.
 */
public class ResizeAnimation extends Animation {
    public final View view;
    public final float fromWidth;
    public final float fromHeight;
    public final float toWidth;
    public final float toHeight;

    public ResizeAnimation(View view, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        this.view = view;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.toWidth = toWidth;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no parent yet has no params, so that frame is skipped.
        if (params == null) {
            return;
        }
        // Linear blend truncated to int. For example, 100 to 200 at interpolated time 0.25 gives
        // 125, and the interpolator has already shaped that time value.
        params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
