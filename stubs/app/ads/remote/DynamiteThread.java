// Stand-in for the Play services dynamite loader thread (library not available here).
package app.ads.remote;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
