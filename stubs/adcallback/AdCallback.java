// Stand-in for Google Mobile Ads AdLoadCallback (SDK not available here): d(ad) on load, b(error) on failure.
package adcallback;

import adevents.AdError;

public abstract class AdCallback {
    public void d(Object ad) {
    }

    public void b(AdError error) {
    }
}
