/*
 * Performs the dialer keypad actions, chosen by mode, for a DialerKeypadController. Digit and
 * symbol keys append through appendDigit, and the call key dials or recalls a number. The number
 * field, name view, save label and paste label drive the suggestion bubble, contact insertion,
 * clipboard copy and clipboard paste, all by reading or writing the owner's views and
 * contactFound.
 */
package app.dialer.ui;

import clipboard.ClipboardHelper;

import tabs.TabScreenConfig;

import app.calllog.ui.CallLogAdapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import app.ads.remote.DialerUtils;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import java.util.Locale;

import model.CallLogEntry;

public final class KeypadClickListener implements View.OnClickListener {
    public final int mode;
    public final DialerKeypadController owner;

    public KeypadClickListener(DialerKeypadController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View ignored) {
        // Modes are offsets, not digits; see how DialerKeypadController assigns them. Mode 16 has
        // no case and reaches default, which appends "3", as does any unknown mode.
        switch (this.mode) {

            // ---- Number buttons 0-9 ----
            case 13:
                owner.appendDigit("0");
                break;
            case 14:
                owner.appendDigit("1");
                break;
            case 15:
                owner.appendDigit("2");
                break;
            default:
                owner.appendDigit("3");
                break;
            case 0:
                owner.appendDigit("4");
                break;
            case 1:
                owner.appendDigit("5");
                break;
            case 2:
                owner.appendDigit("6");
                break;
            case 3:
                owner.appendDigit("7");
                break;
            case 4:
                owner.appendDigit("8");
                break;
            case 5:
                owner.appendDigit("9");
                break;

            case 6:
                // * star
                owner.appendDigit("*");
                break;
            case 7:
                // # hash
                owner.appendDigit("#");
                break;

            // ---- Call button (call / redial) ----
            case 8:
                TabScreenConfig config = owner.contactAdapter;
                owner.suggestionBubble.setVisibility(View.GONE);
                String currentNumber = owner.numberField.getText().toString();
                // A typed number is dialed as is. An empty field instead loads the first call log
                // entry, so a second press dials it.
                if (!currentNumber.equals("")) {
                    DialerUtils.dialNumber(owner.activity, currentNumber);
                } else {
                    // Redial from call log
                    CallLogAdapter callLogAdapter = (CallLogAdapter) config.firstAdapter;
                    // Nothing happens if the call log adapter is missing or empty.
                    if (callLogAdapter != null && callLogAdapter.items.size() > 0) {
                        // Index 0 of the adapter's items is the number recalled; the entries are
                        // CallLogEntry objects.
                        String lastDialedNumber = ((CallLogEntry) ((CallLogAdapter) config.firstAdapter).items.get(0)).number;
                        owner.numberField.setText(lastDialedNumber);
                        owner.lookupContactName(lastDialedNumber);
                        // The delete key and the name view are revealed together on the first entry.
                        if (owner.deleteKey.getVisibility() == View.GONE) {
                            owner.deleteKey.setVisibility(View.VISIBLE);
                            owner.contactNameView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            // ---- Number field click: show the bubble, copy option only when a number is typed ----
            case 10:
                // The copy entry and its placeholder appear only when there is a number to copy;
                // the bubble itself is shown either way.
                if (owner.numberField.getText().toString().equals("")) {
                    owner.saveLabel.setVisibility(View.GONE);
                    owner.placeholderView.setVisibility(View.GONE);
                } else {
                    owner.saveLabel.setVisibility(View.VISIBLE);
                    owner.placeholderView.setVisibility(View.VISIBLE);
                }
                owner.suggestionBubble.setVisibility(View.VISIBLE);
                break;

            // ---- Contact name click: add the number as a new contact when none matches ----
            case 9:
                TabScreenPhoneCall activity = owner.activity;
                owner.suggestionBubble.setVisibility(View.GONE);
                // When the number already matches a contact, the click only hides the bubble.
                if (!owner.contactFound) {
                    try {
                        String numberToSave = owner.numberField.getText().toString();
                        Intent addContactIntent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                        addContactIntent.putExtra("finishActivityOnSaveCompleted", true);
                        // The number is trimmed and formatted for the default locale's country.
                        // PhoneNumberUtils.formatNumber returns null when it cannot format, and
                        // the trimmed text is used then.
                        String cleanNumber = numberToSave.trim();
                        String country = Locale.getDefault().getCountry();
                        String formattedNumber = PhoneNumberUtils.formatNumber(cleanNumber, country);
                        if (formattedNumber == null) {
                            formattedNumber = cleanNumber;
                        }
                        addContactIntent.putExtra("phone", formattedNumber);
                        activity.startActivity(addContactIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, activity.getString(2131886468), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // ---- Copy the typed number ----
            case 11:
                owner.suggestionBubble.setVisibility(View.GONE);
                // Copies the raw field text under the label "phoneNumber" through ClipboardHelper.
                ClipboardHelper.copy(owner.activity, "phoneNumber", owner.numberField.getText().toString());
                break;

            // ---- Paste from the clipboard, mapping letters to keypad digits ----
            case 12:
                owner.suggestionBubble.setVisibility(View.GONE);
                try {
                    // An empty clipboard gives a null clip and a NullPointerException, which the
                    // catch below swallows, leaving the field unchanged.
                    ClipboardManager clipboardManager = (ClipboardManager) owner.activity.getSystemService("clipboard");
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    ClipData.Item firstClipItem = clipData.getItemAt(0);
                    if (firstClipItem.getText() != null) {
                        String clipText = firstClipItem.getText().toString();
                        StringBuilder digitBuilder = new StringBuilder();
                        // Each character is mapped on its own, so "1-800-FLOWERS" becomes
                        // "18003569377": dashes drop and letters turn into their key digits.
                        for (int i = 0; i < clipText.length(); i++) {
                            digitBuilder.append(DialerKeypadController.toKeypadDigit(String.valueOf(clipText.charAt(i))));
                        }
                        String pastedNumber = digitBuilder.toString();
                        owner.suggestionBubble.setVisibility(View.GONE);
                        owner.numberField.setText(pastedNumber);
                        owner.lookupContactName(pastedNumber);
                        // Unlike appendDigit, this shows the delete key and name view
                        // unconditionally, even if the mapped result is empty.
                        owner.deleteKey.setVisibility(View.VISIBLE);
                        owner.contactNameView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
