// Stand-in for the User Messaging Platform consent-form configuration (SDK not available here).
package userconsent;

public final class FormData {
}
