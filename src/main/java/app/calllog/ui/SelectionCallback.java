/*
 * Callback that receives one selected string; ContactsListAdapter keeps one as its listener.
 */
package app.calllog.ui;

public interface SelectionCallback {

    void onSelected(String selectedValue);
}
