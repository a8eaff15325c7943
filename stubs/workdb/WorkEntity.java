// Stand-in for a WorkManager Room entity (library not available here).
package workdb;

public interface WorkEntity {
}
