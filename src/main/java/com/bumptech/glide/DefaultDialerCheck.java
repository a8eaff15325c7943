/*
 * Reports whether the app is the default phone app, choosing the API by platform version.
 */
package com.bumptech.glide;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * Default-dialer check of the app.
 */
public final class DefaultDialerCheck {

    private DefaultDialerCheck() {
    }

    /**
     * True when this app is the default phone app: it holds the dialer role (API 29+), or it is
     * the telecom default dialer package on older versions.
     */
    public static boolean isDefaultDialer(Context context) {
        // 29 is Android 10, which added RoleManager and the dialer role; earlier versions compare
        // the package name with the one Telecom reports.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
            return roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // equals is called on our own package name, so a null default package yields false.
        return telecomManager != null && context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }
}
