// Stand-in for Material CornerTreatment (library not available here): the base of the corner shapes.
package layout;

public class CornerTreatment {
}
