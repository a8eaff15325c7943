// Stand-in for AndroidX ContextCompat/ActivityCompat permission helpers (library not available here): asks the real Context and Activity.
package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    // PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Goes straight to the platform, skipping ActivityCompat's check for empty permission
        // names.
        activity.requestPermissions(permissions, requestCode);
    }
}
