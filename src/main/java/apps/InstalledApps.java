/*
 * Asks the package manager for a package's info and reports whether the lookup succeeded.
 */
package apps;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.CallingApplication;

/**
 * Installed-package check against the application's PackageManager.
 */
public final class InstalledApps {

    /**
     * True when the package is installed; false when it is not or before the application exists.
     */
    public static boolean isInstalled(String pkg) {
        Context context = CallingApplication.instance;
        if (context == null || pkg == null) {
            return false;
        }
        try {
            // Flags 0 fetch only the basic info, since only presence matters; an unknown name
            // throws NameNotFoundException, and so do packages hidden by Android 11+ package
            // visibility.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
