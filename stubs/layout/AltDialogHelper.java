// Stand-in for Material CutCornerTreatment (library not available here).
package layout;

public class AltDialogHelper extends CornerTreatment {
}
