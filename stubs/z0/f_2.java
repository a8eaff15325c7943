// Stand-in for WorkManager Data (library not available here).
package z0;

public final class f_2 {
}
