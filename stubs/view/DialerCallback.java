// Stand-in for an unidentified library interface with start/stop callbacks (library not available here).
package view;

public interface DialerCallback {
    void onStart();

    void onStop();
}
