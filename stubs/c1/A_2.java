// Stand-in for AppCompat CascadingMenuPopup's submenu hover listener (library not available here).
package c1;

public class A_2 {
    public final l.f_2 r;

    public A_2(l.f_2 popup) {
        this.r = popup;
    }
}
