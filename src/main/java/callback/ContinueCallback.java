/*
 * Abstract single-method action; subclasses put the deferred work in onContinue.
 */
package callback;

/**
 * The action deferred until an interstitial ad is over. It is stored in DialerUtils.adLoader and
 * run once, when the ad is dismissed, fails, or is skipped offline.
 */
public abstract class ContinueCallback {

    public ContinueCallback() {
    }

    public abstract void onContinue();
}
