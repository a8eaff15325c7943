/*
 * Text watcher that sends each change of the search text to a contact filter, for a
 * FavoritePhoneCall in mode 0 or a SearchBarController otherwise. Only onTextChanged acts; the
 * other callbacks do nothing.
 */
package app.brileto.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import app.calllog.ui.ContactsListAdapter;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

import app.dialer.ui.SearchBarController;

public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public SearchTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void onEditableChangedBefore(Editable editable) {
    }

    private final void onEditableChangedAfter(Editable editable) {
    }

    private final void onTextChangedEvent(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangedPending(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Every change passes the whole current text, not just the changed range, so each call
        // replaces the previous query.
        switch (mode) {
            case 0:
                ((FavoritePhoneCall) target).contactAdapter.filter.filter(String.valueOf(text));
                return;
            default: {
                // String.valueOf turns a null text into the string "null".
                String query = String.valueOf(text);
                ContactsListAdapter adapter = ((SearchBarController) target).filterAdapter;
                // The controller's adapter or filter may be unset; the keystroke is then not
                // filtered.
                if (adapter != null) {
                    Filter filter = adapter.filter;
                    if (filter != null) {
                        // Android's Filter runs filtering off the UI thread and publishes results
                        // later, so the list updates after this call returns.
                        filter.filter(query);
                    }
                }
                return;
            }
        }
    }
}
