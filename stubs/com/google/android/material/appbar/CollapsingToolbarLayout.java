// Stand-in for Material CollapsingToolbarLayout (library not available here): a FrameLayout with the last applied insets (Q).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import views.InsetsState;

/**
 * Draws no collapsing title or scrim here, unlike Material.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    public InsetsState Q;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
