// Stand-in for WorkManager WorkSpecDao (library not available here).
package androidx.work.impl.model;

import I0.i;

public interface WorkSpecDao {
    i h(String id);
}
