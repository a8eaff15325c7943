// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (renamed; SDK not available here).
package A2;

import adcallback.AdCallback;

public abstract class b_2 extends AdCallback {
}
