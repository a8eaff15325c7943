/*
 * Handles two kinds of click for a SearchBarController. Mode 0 launches the contacts insert screen
 * from the owner's activity. Every other mode clears the search by emptying the filter and the
 * field, running the owner's exit animation, hiding the keyboard and dropping focus.
 */
package app.dialer.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

public final class CallScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchBarController owner;

    public CallScreenClickListener(SearchBarController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // SearchBarController builds this with mode 0 for its add-contact button and mode 1 for
        // its clear button; any nonzero mode takes the clear path.
        switch (this.mode) {
            case 0:
                // Open the system "add contact" screen
                TabScreenPhoneCall activity = owner.activity;
                try {
                    Intent addContactIntent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                    // Asks the contacts editor to close once the contact is saved, so the user
                    // returns to this screen.
                    addContactIntent.putExtra("finishActivityOnSaveCompleted", true);
                    activity.startActivity(addContactIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // The Toast is shown when no app handles the insert intent.
                    Toast.makeText(activity, activity.getString(2131886468), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Search clear button click
                SearchBarController controller = owner;
                // filterAdapter is null until it is assigned elsewhere, so a click before then
                // does nothing instead of throwing.
                if (controller.filterAdapter != null && controller.filterAdapter.filter != null) {
                    controller.filterAdapter.filter.filter("");
                    controller.searchField.setText("");
                    controller.animateSearchBarOut();
                    
                    InputMethodManager inputMethodManager = (InputMethodManager) controller.activity.getSystemService("input_method");
                    inputMethodManager.hideSoftInputFromWindow(controller.searchField.getWindowToken(), 0);
                    
                    // Turning focusability off makes the field give up focus; turning it back on
                    // lets it take focus again on the next touch.
                    controller.searchField.setFocusable(false);
                    controller.searchField.setFocusable(true);
                    controller.searchField.setFocusableInTouchMode(true);
                }
                break;
        }
    }
}
