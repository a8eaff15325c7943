// Stand-in for Material MaterialShapeDrawableState (library not available here).
package layout;

import overlay.ParentInfo;

public class ViewState {
    public ParentInfo parentInfo;
    public float parentOffset;
}
