// Stand-in for an unidentified library singleton that ManagerHolder keeps (library not available here).
package app.calls;

import android.content.Context;

public class ResourceManager {
    public ResourceManager(Context context, int kind) {
    }
}
