// Stand-in for the AndroidX font-request "request failed" Runnable (library not available here): does nothing when run, as the presenter does not provide its callback.
package handlers;

public final class ResultRunnable implements Runnable {
    public ResultRunnable(Object callback, int status, int kind) {
    }

    @Override
    public void run() {
    }
}
