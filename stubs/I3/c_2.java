// Stand-in for User Messaging Platform OnConsentFormLoadSuccessListener (renamed; SDK not available here).
package I3;

public interface c_2 {
    void c(d3.h form);
}
