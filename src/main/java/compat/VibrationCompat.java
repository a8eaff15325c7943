/*
 * Static factory for one fixed effect; callers hand it to a Vibrator themselves.
 */
package compat;

import android.os.VibrationEffect;

/**
 * API 26 vibration effect of the side-bar tick: one 50 ms pulse at the default strength.
 */
public final class VibrationCompat {
    private VibrationCompat() {
    }

    public static VibrationEffect defaultEffect() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
