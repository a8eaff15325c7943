// Stand-in for Play services Api.ClientKey (library not available here).
package availability;

public final class ApiOptions {
}
