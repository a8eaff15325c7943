// Stand-in for ExoPlayer PlayerView (library not available here): an empty frame that keeps its resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import playback.PlayerController;

public class PlayerView extends FrameLayout {
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the player, so nothing renders, unlike ExoPlayer's PlayerView, which attaches it to
     * its video surface and controls.
     */
    public void setPlayer(PlayerController player) {
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }
}
