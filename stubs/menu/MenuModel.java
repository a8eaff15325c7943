// Stand-in for AppCompat MenuBuilder (library not available here).
package menu;

import android.view.MenuItem;

public abstract class MenuModel {
    // performItemAction
    public abstract boolean q(MenuItem item, Object presenter, int flags);

    // close(allMenus)
    public abstract void c(boolean allMenus);
}
