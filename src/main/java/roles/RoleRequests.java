/*
 * Builds the system request that asks the user to make this app the default dialer.
 */
package roles;

import android.app.role.RoleManager;
import android.content.Intent;

/**
 * API 29+ role calls kept apart so older devices never load RoleManager.
 */
public final class RoleRequests {

    private RoleRequests() {
    }

    /**
     * Returns an intent that the caller must start for a result; the user's answer comes back
     * through that result.
     */
    public static Intent createRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
    }
}
