/*
 * An initialization listener that does nothing in mode 0 and otherwise logs the value of
 * resultInfo.r() under the tag "working".
 */
package app.consent;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ResultLogger implements OnInitializationCompleteListener {
    public final int mode;

    public ResultLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(t2.a_2 resultInfo) {
        switch (mode) {
            case 0 -> {
            }
            default -> Log.d("working", "" + resultInfo.r());
        }
    }

    private void discardResult(t2.a_2 resultInfo) {
    }
}
