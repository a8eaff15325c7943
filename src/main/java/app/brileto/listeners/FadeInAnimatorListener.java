package app.brileto.listeners;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the recents frame that fades in. The frame is already visible when the fade
 * starts, so nothing has to happen at the end of the animation.
 */
public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
}
