/*
 * Multi-role adapter: the interface method the caller invokes decides what runs, and target is
 * cast to the type that role expects. onContactsLoaded forwards to a new CallLogListener, apply
 * performs a blocking contacts query, onComplete closes the picker, and run trims the keypad
 * number.
 */
package callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import app.brileto.listeners.CallLogListener;
import app.brileto.listeners.SectionChangeListener;
import app.calls.CallTask;
import app.dialer.ui.DialerKeypadController;

import com.mitaLio.BrileTo.PhoneCallActivity.LogCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;

import disposables.Cancelable;
import functions.ResultFunction;
import logs.LogsLoadedListener;
import model.ContactRecord;
import observers.ResultObserver;
import results.ListResult;

import java.util.ArrayList;

/**
 * One callback class whose kind picks an unrelated role:
 * <ul>
 * <li>11, target LogCallPhoneCall: receives the first call-log load and builds the screen's two
 * lists (later loads go to CallLogListener directly).</li>
 * <li>14, target SectionChangeListener: observer of the "import from contacts" block job of the
 * contact picker; closes the picker when the job completes.</li>
 * <li>17, target the post-call CallTask holder: background function that looks up the post-call
 * number among the contacts and adds one ContactRecord to the holder's list: the first match's
 * display name, or "" for a number that is no contact.</li>
 * <li>22, target DialerKeypadController: the repeated action of the keypad's delete key, removing
 * the last digit.</li>
 * </ul>
 */
public final class ProxyTarget implements LogsLoadedListener, ResultObserver, ResultFunction, Runnable {
    public final int kind;
    public final Object target;

    public ProxyTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onContactsLoaded(ArrayList allCalls, ArrayList missedCalls) {
        // A new CallLogListener per load, so this class carries no state between loads.
        new CallLogListener((LogCallPhoneCall) target).onContactsLoaded(allCalls, missedCalls);
    }

    @Override
    public Object apply(Object value) {
        CallTask holder = (CallTask) target;
        // records is the holder's own list, filled in place; the returned ListResult wraps a new
        // empty list, not records.
        ArrayList records = (ArrayList) holder.payload;
        PostPhoneCall screen = PostPhoneCall.instance;
        String number = screen == null ? null : screen.number;
        // A null, empty or whitespace-only number adds nothing, so records can stay empty.
        if (number != null && !number.trim().isEmpty()) {
            // The number is URI-encoded so characters such as + or # survive as a single path
            // segment of the lookup URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor cursor = screen.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            String name = "";
            if (cursor != null) {
                try {
                    // Only the first match is read; a number with no match keeps name as "" and
                    // still adds one record.
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if getString throws.
                    cursor.close();
                }
            }
            records.add(new ContactRecord(name));
        }
        return new ListResult(new ArrayList());
    }

    @Override
    public void onSubscribe(Cancelable cancelable) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        // Errors are only printed; nothing is closed or retried.
        error.printStackTrace();
    }

    @Override
    public void onComplete() {
        if (kind == 14) {
            ((SectionChangeListener) target).call.onBackPressed();
        }
    }

    @Override
    public void run() {
        DialerKeypadController keypad = (DialerKeypadController) target;
        // The suggestion bubble is hidden on every press, even when the field is already empty.
        keypad.suggestionBubble.setVisibility(View.GONE);
        String number = keypad.numberField.getText().toString();
        if (number.isEmpty()) {
            return;
        }
        // Drops one character: for example, "1234" becomes "123" followed by a name lookup for
        // "123", while "1" becomes empty and resets the keypad.
        String shorter = number.substring(0, number.length() - 1);
        if (shorter.isEmpty()) {
            // The last digit gone: the keypad as it was before the first digit.
            keypad.resetDialer();
            return;
        }
        keypad.numberField.setText(shorter);
        keypad.lookupContactName(shorter);
    }
}
