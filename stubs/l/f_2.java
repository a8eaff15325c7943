// Stand-in for AppCompat CascadingMenuPopup (library not available here).
package l;

public class f_2 {
    // true while a submenu is being closed on purpose
    public boolean P;
}
