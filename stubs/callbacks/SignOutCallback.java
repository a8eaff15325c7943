// Stand-in for Play services SignOutCallbacks (library not available here).
package callbacks;

public interface SignOutCallback {
}
