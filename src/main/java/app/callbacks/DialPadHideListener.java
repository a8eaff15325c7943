/*
 * Animator listener whose only work is in onAnimationEnd: once the keypad's hide animation
 * finishes, it removes the keypad view from layout, makes the call panel, number view and keypad
 * panel visible again, and clears the controller's dialPadShown flag.
 */
package app.callbacks;

import android.animation.Animator;
import android.view.View;

import app.dialer.DialPadController;

/**
 * End of the in-call keypad's slide-out: hides the keypad and shows again what the keypad
 * button hid (see ButtonClickListener action 9).
 */
public final class DialPadHideListener implements Animator.AnimatorListener {
    public final int kind;
    public final DialPadController controller;

    public DialPadHideListener(int kind, DialPadController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the keypad stops taking layout space; it is done only at
        // the end so the slide-out stays on screen while it plays.
        controller.dialPadView.setVisibility(View.GONE);
        controller.callPanel.setVisibility(View.VISIBLE);
        controller.numberView.setVisibility(View.VISIBLE);
        controller.dialPadPanel.setVisibility(View.VISIBLE);
        controller.dialPadShown = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
