/*
 * Static helpers with no state. isNetworkAvailable reads the active network's capabilities, and
 * canDownload gates theme downloads on it. The two show methods post short toasts on failure, and
 * dpToPx scales by the system display density.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

/**
 * Small app utilities: network checks with their notices, dp to pixel conversion and the
 * messaging apps offered for video calls.
 */
public final class AppUtils {
    /** Video-call apps in the order they are offered: WhatsApp, WhatsApp Business, Google Meet. */
    public static final String[] videoCallPackages = {
            "com.whatsapp", "com.whatsapp.w4b", "com.google.android.apps.tachyon"};

    private AppUtils() {
    }

    /** True when the device has a network connection that reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, no active network or no capabilities all count as offline.
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // Only NET_CAPABILITY_INTERNET is required; a network that has not been validated still
        // passes.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void showNoInternet(Activity activity) {
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    /** A theme can be downloaded only while online. */
    public static boolean canDownload(Activity activity) {
        return isNetworkAvailable(activity);
    }

    public static void showDownloadError(Activity activity) {
        Toast.makeText(activity, "Please check your internet connection to download this theme", Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(int dp) {
        // Uses the system density, not an activity's: at density 2.75, 16 dp is 44 px and 3 dp
        // rounds 8.25 to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toPixels(int dp) {
        return dpToPx(dp);
    }
}
