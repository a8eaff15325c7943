// Stand-in for ExoPlayer WakeLockManager / WifiLockManager (library not available here): the stand-in player holds no locks.
package playback;

/**
 * No setEnabled or setStayAwake, unlike ExoPlayer's lock managers.
 */
public class DeviceLock {
}
