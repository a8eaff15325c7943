// Stand-in for Material RoundedCornerTreatment (library not available here).
package layout;

public class DefaultDialogHelper extends CornerTreatment {
}
