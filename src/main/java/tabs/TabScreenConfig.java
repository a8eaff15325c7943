/*
 * Holds the views and adapters of the recents tab as untyped fields that other classes assign;
 * show is its only behaviour.
 */
package tabs;

import android.view.View;

/**
 * Recents tab of TabScreenPhoneCall. TabScreenPhoneCall fills the views; ContactsPresenter builds
 * firstAdapter (all calls) and secondAdapter (missed calls) when the call log arrives.
 */
public final class TabScreenConfig {
    public final int kind;
    public Object activity;
    public Object prefs;
    public Object mainLayout;
    public Object buttonGroup;
    public Object availableFrame;
    public Object subscribedFrame;
    public Object availableList;
    public Object subscribedList;
    public Object availableEmptyLayout;
    public Object subscribedEmptyLayout;
    /** All-calls adapter (a CallLogAdapter); the keypad redials its first entry. */
    public Object firstAdapter;
    /** Missed-calls adapter (a CallLogAdapter). */
    public Object secondAdapter;

    public TabScreenConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Shows the recents panel above the other tab panels.
     */
    public void show() {
        // mainLayout must already hold a View: null fails here, and any other type throws
        // ClassCastException.
        View layout = (View) mainLayout;
        layout.setVisibility(View.VISIBLE);
        // bringToFront moves the layout to the top of its parent, so it draws over the sibling
        // panels.
        layout.bringToFront();
    }
}
