/*
 * Small callback for the PrenetPhoneCall call screen, usable both as a Runnable and as an androidx
 * lifecycle Observer. A fixed index picks the work. As a Runnable, index 0 turns the screen header
 * into a conference call view, and any other index resets the player and reloads the saved
 * incoming-screen media on the UI thread.
 */
package app.dialer;

import android.content.SharedPreferences;
import android.telecom.CallAudioState;
import android.view.View;

import androidx.lifecycle.Observer;

import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;

import app.support.CallBackgroundTask;

public final class ConferenceCallUpdater implements Runnable, Observer<Object> {
    public final int index;
    public final PrenetPhoneCall activity;

    public ConferenceCallUpdater(PrenetPhoneCall activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * As an observer of the call screen's LiveEventBus keys: index 2 ("update_call_list") rebinds
     * the screen, any other index ("CallAudioState") shows the audio route and mute state.
     */
    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 2:
                activity.refreshUi();
                return;
            default:
                activity.showAudioState((CallAudioState) value);
                return;
        }
    }

    @Override
    public final void run() {
        // Index 0 switches the labels to "Conference Call" with the activity's status text and
        // shows the avatar container with a fixed image.
        switch (index) {
            case 0:
                PrenetPhoneCall activity = this.activity;
                activity.callerNameLabel.setText("Conference Call");
                activity.detailLabel.setText(activity.statusText);
                activity.avatarContainer.setVisibility(View.VISIBLE);
                activity.contactAvatar.setImageResource(2131230894);
                return;
            default:
                PrenetPhoneCall screen = this.activity;
                // The player is reset before the saved "inc_screen_uri" is read. The read gives
                // null if the preference was never stored.
                screen.playerView.reset();
                try {
                    screen.runOnUiThread(new CallBackgroundTask(screen, ((SharedPreferences) screen.appPrefs.preferences).getString("inc_screen_uri", null), 16, false));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
