// Stand-in for the Google Mobile Ads initialisation state (SDK not available here).
package app.notification;

public final class InitState {
}
