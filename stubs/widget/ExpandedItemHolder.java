// Stand-in for AppCompat Toolbar.ExpandedActionViewMenuPresenter (library not available here).
package widget;

import menu.MenuEntry;

public class ExpandedItemHolder {
    public MenuEntry expandedItem;
}
