// Stand-in for AndroidViewAnimations YoYo (library not available here): plays a Techniques slide on a view with property animators.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class YoYo {
    public static Composer with(Techniques technique) {
        return new Composer(technique);
    }

    public static final class Composer {
        private final Techniques technique;
        private long duration = 1000;
        private Animator.AnimatorListener listener;

        Composer(Techniques technique) {
            this.technique = technique;
        }

        public Composer duration(long durationMs) {
            this.duration = durationMs;
            return this;
        }

        public Composer withListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        // Slides between the view's place and the bottom of its parent, fading at the same time.
        public AnimatorSet playOn(View target) {
            // Returns the started AnimatorSet, where the library's playOn returns a YoYoString
            // handle; there is no delay or repeat, since the composer keeps only a duration and a
            // listener.
            ViewGroup parent = (ViewGroup) target.getParent();
            float distance = parent != null ? parent.getHeight() - target.getTop() : target.getHeight();
            boolean in = technique == Techniques.SlideInUp;
            target.setAlpha(1f);
            target.setTranslationY(0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, in ? distance : 0f, in ? 0f : distance),
                    ObjectAnimator.ofFloat(target, View.ALPHA, in ? 0f : 1f, in ? 1f : 0f));
            set.setDuration(duration);
            if (listener != null) {
                set.addListener(listener);
            }
            set.start();
            return set;
        }
    }
}
