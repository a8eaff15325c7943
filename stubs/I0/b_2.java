// Stand-in for WorkManager's WorkProgress insertion adapter (library not available here): Data serialisation is not rebuilt, so e() reports that.
package I0;

import androidx.work.impl.WorkDatabase_Impl;

public class b_2 {
    public final WorkDatabase_Impl database;

    public b_2(WorkDatabase_Impl database) {
        this.database = database;
    }

    public void e(g_2 progress) {
        throw new UnsupportedOperationException("WorkProgress insertion is not part of this stand-in");
    }
}
