// Stand-in for WorkManager WorkProgress entity (library not available here).
package I0;

import z0.f_2;

public class g_2 {
    /**
     * Both arguments are dropped here, while WorkManager's WorkProgress keeps them as its
     * work-spec id and progress.
     */
    public g_2(String workSpecId, f_2 progress) {
    }
}
