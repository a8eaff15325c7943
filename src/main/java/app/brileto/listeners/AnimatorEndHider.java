/*
 * Animator listener that sets its view to GONE once the animation ends, so the view stops taking
 * layout space as well as disappearing; the superclass hook runs first.
 */
package app.brileto.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndHider extends AnimatorListenerAdapter {
    public final View view;
    public final int mode;

    public AnimatorEndHider(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.GONE);
    }
}
