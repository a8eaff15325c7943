// Stand-in for Google Mobile Ads mediation AbstractAdViewAdapter (SDK not available here).
package com.google.ads.mediation;

/**
 * Empty, lacking the mediation adapter interfaces that the SDK class implements.
 */
public abstract class AbstractAdViewAdapter {
}
