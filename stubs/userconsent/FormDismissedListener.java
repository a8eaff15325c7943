// Stand-in for User Messaging Platform OnConsentFormDismissedListener (SDK not available here).
package userconsent;

public interface FormDismissedListener {
    void onConsentFormDismissed(I3.a_2 formError);
}
