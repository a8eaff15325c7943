// Stand-in for the User Messaging Platform consent store (SDK not available here): b holds "consent_status" (0 unknown, 1 not required, 2 required, 3 obtained).
package userconsent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(Context context) {
        this.b = context.getSharedPreferences("user_messaging_platform", Context.MODE_PRIVATE);
    }
}
