// Stand-in for Play services GoogleApiAvailability (library not available here).
package availability;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {
    }
}
