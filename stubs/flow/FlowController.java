// Stand-in for the Google Mobile Ads ad overlay controller (SDK not available here): state and its activity.
package flow;

import android.app.Activity;

public final class FlowController {
    public int state;
    public Activity activity;
}
