// Stand-in for a Google Mobile Ads event callback (SDK not available here).
package events;

public interface EventCallback {
    void t(String name, int code, String detail, boolean flag);
}
