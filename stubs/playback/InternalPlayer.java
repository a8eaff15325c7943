// Stand-in for ExoPlayer ExoPlayerImplInternal (library not available here): a playback thread that only handles the release message (7).
package playback;

import android.os.Handler;
import android.os.HandlerThread;

import events.WaitCondition;

public class InternalPlayer {
    public boolean released;
    public final Thread playbackThread;
    public final Handler handler;
    public final long releaseTimeoutMs = 500L;

    public InternalPlayer() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        playbackThread = thread;
        handler = new Handler(thread.getLooper(), message -> {
            // Other messages go unhandled and are dropped, where ExoPlayerImplInternal acts on
            // prepare, seek, stop and more.
            if (message.what != 7) {
                return false;
            }
            synchronized (InternalPlayer.this) {
                released = true;
                InternalPlayer.this.notifyAll();
            }
            thread.quitSafely();
            return true;
        });
    }

    // Waits until the condition holds or the timeout passes; an interrupt is kept for the caller.
    public synchronized void waitUninterruptibly(WaitCondition condition, long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1000000L;
        boolean interrupted = false;
        long remainingMs = timeoutMs;
        while (!condition.get() && remainingMs > 0) {
            try {
                wait(remainingMs);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            remainingMs = (deadline - System.nanoTime()) / 1000000L;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
