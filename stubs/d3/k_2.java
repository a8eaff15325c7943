// Stand-in for a User Messaging Platform form Runnable (renamed; SDK not available here).
package d3;

public final class k_2 implements Runnable {
    public k_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
