// Stand-in for Play services ConnectionProgressReportCallbacks (library not available here).
package client;

public interface ProgressCallbacks {
}
