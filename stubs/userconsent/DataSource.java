// Stand-in for a User Messaging Platform internal dependency (SDK not available here).
package userconsent;

public final class DataSource {
}
