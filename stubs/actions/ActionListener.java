// Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener (library not available here).
package actions;

/**
 * Declares no onMenuItemClick method, which AppCompat's listener has.
 */
public interface ActionListener {
}
