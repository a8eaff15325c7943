// Stand-in for Material MaterialShapeDrawable (library not available here): nothing is drawn from its state here.
package layout;

public class ViewHost {
    public final ViewState state = new ViewState();

    public void invalidateState() {
    }
}
