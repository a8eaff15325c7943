// Stand-in for Google Mobile Ads MediationInterstitialListener (renamed; SDK not available here).
package B2;

public interface j_2 {
}
