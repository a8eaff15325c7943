// Stand-in for Play services IAccountAccessor (library not available here).
package client;

public interface AccountAccessor {
}
