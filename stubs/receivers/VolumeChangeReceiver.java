// Stand-in for ExoPlayer StreamVolumeManager.VolumeChangeReceiver (library not available here).
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeChangeReceiver extends BroadcastReceiver {
    /**
     * Ignores every broadcast; ExoPlayer's receiver refreshes the stream volume.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
