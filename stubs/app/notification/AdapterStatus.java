// Stand-in for Google Mobile Ads AdapterStatus (SDK not available here).
package app.notification;

public final class AdapterStatus {
    public AdapterStatus() {
    }
}
