// Stand-in for Play services Feature (library not available here).
package common;

public final class ApiFeature {
}
