// Stand-in for WorkManager WorkSpec (library not available here).
package I0;

public class i {
    public int b;
}
