// Stand-in for AppCompat MenuItemImpl (library not available here): a MenuItem (isEnabled, hasSubMenu, collapseActionView come from it).
package menu;

import android.view.MenuItem;

public abstract class MenuEntry implements MenuItem {
}
