// Stand-in for the AndroidX font-request "request failed" Runnable (library not available here): carries the failure status for its callback, which the presenter does not provide.
package handlers;

public final class ResultRunnable implements Runnable {
    public final Object callback;
    public final int status;
    public final int kind;

    public ResultRunnable(Object callback, int status, int kind) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
