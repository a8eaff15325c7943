// Stand-in for Play services ConnectionResult (library not available here).
package common;

public final class ConnectionOutcome {
}
