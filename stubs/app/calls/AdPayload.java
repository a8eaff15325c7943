// Stand-in for a Google Mobile Ads ad-response payload (SDK not available here).
package app.calls;

public final class AdPayload {
}
