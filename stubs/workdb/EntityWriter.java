// Stand-in for Room EntityInsertionAdapter (library not available here): the entity-to-row mapping per mode is not rebuilt, so insert() reports that.
package workdb;

import androidx.work.impl.WorkDatabase_Impl;

public class EntityWriter {
    public final int mode;

    public EntityWriter(WorkDatabase_Impl database, int mode) {
        // The database argument is ignored; Room's adapter keeps it to run its inserts.
        this.mode = mode;
    }

    public void insert(WorkEntity entity) {
        throw new UnsupportedOperationException("Room entity mapping (mode " + mode + ") is not part of this stand-in");
    }
}
