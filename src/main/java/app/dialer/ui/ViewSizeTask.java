/*
 * Runnable posted by SearchBarController that copies a view's current size into the controller.
 * Mode 0 reads titleView into the clearButton fields, and any other mode reads the search field
 * into the searchField fields.
 */
package app.dialer.ui;

public final class ViewSizeTask implements Runnable {
    public final int mode;
    public final SearchBarController owner;

    public ViewSizeTask(SearchBarController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Title view width & height
                owner.clearButtonWidth = owner.titleView.getWidth();
                owner.clearButtonHeight = owner.titleView.getHeight();
                break;
            default:
                // Search field width & height
                owner.searchFieldWidth = owner.searchField.getWidth();
                owner.searchFieldHeight = owner.searchField.getHeight();
                break;
        }
    }
}
