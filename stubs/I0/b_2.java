// Stand-in for WorkManager's WorkProgress insertion adapter (library not available here): Data serialisation is not rebuilt, so e() reports that.
package I0;

public class b_2 {
    public void e(g_2 progress) {
        // Always throws in this stub, whereas an insertion adapter in WorkManager writes the
        // entity row to its database.
        throw new UnsupportedOperationException("WorkProgress insertion is not part of this stand-in");
    }
}
