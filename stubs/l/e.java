// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo (library not available here).
package l;

import menu.MenuModel;

public class e {
    public final MenuModel b;

    public e(MenuModel menu) {
        this.b = menu;
    }
}
