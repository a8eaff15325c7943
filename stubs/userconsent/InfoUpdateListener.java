// Stand-in for User Messaging Platform OnConsentInfoUpdateSuccessListener (SDK not available here).
package userconsent;

public interface InfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
