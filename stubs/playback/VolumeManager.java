// Stand-in for ExoPlayer StreamVolumeManager (library not available here): the stand-in player does not follow the stream volume, so no receiver is registered.
package playback;

import android.content.Context;

import receivers.VolumeChangeReceiver;

/**
 * No getVolume or setVolume, unlike ExoPlayer's StreamVolumeManager.
 */
public class VolumeManager {
    public final Context context;
    public VolumeChangeReceiver receiver;

    public VolumeManager(Context context) {
        this.context = context;
    }
}
