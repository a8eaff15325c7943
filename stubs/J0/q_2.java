// Stand-in for WorkManager WorkProgressUpdater (library not available here).
package J0;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Has no updateProgress method, unlike WorkManager's WorkProgressUpdater, which writes progress
 * rows through its database.
 */
public class q_2 {
    public static final String c = "WorkProgressUpdater";
    public final WorkDatabase_Impl a;

    public q_2(WorkDatabase_Impl a) {
        this.a = a;
    }
}
