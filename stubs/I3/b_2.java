// Stand-in for User Messaging Platform OnConsentInfoUpdateFailureListener / OnConsentFormLoadFailureListener (renamed; SDK not available here).
package I3;

public interface b_2 {
    void h(a_2 error);
}
