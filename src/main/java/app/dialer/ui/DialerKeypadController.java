/*
 * Drives the dialer keypad screen. The constructor looks up its views in the activity, sets
 * auto-sizing on the number field, and wires each key to a KeypadClickListener mode, the zero
 * key's long press to LongPressListener, and the delete key to a hold-touch handler. Key presses
 * come back through appendDigit, which grows the number, refreshes the matched contact name
 * through lookupContactName, and reveals the delete key and name view. resetDialer empties the
 * field and hides them again, and contactFound is the shared state that tells the listeners
 * whether the current number matched a contact.
 */
package app.dialer.ui;

import tabs.TabScreenConfig;

import textsize.AutoSizeApi27;
import textsize.AutoSizeableText;

import handlers.HoldTouchListener;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import io.github.florent37.shapeofview.shapes.BubbleView;

import app.ads.remote.DialerUtils;

import callbacks.ProxyTarget;

public final class DialerKeypadController {

    /**
     * Maps one character to its phone keypad digit by letter group and keeps digits and * + # as
     * they are. Any text containing a space becomes a single space, and everything else is
     * dropped. For example, "k" gives "5", "S" gives "7", "+" stays "+" and "-" gives "". Callers
     * pass one character at a time.
     */
    public static String toKeypadDigit(String letter) {
        if ("ABCabc".contains(letter)) return "2";
        if ("DEFdef".contains(letter)) return "3";
        if ("GHIghi".contains(letter)) return "4";
        if ("JKLjkl".contains(letter)) return "5";
        if ("MNOmno".contains(letter)) return "6";
        if ("PQRSpqrs".contains(letter)) return "7";
        if ("TUVtuv".contains(letter)) return "8";
        if ("WXYZwxyz".contains(letter)) return "9";
        if ("0123456789*+#".contains(letter)) return letter;
        return letter.contains(" ") ? " " : "";
    }

    public final TabScreenPhoneCall activity;

    // Views
    public final TabScreenConfig contactAdapter;
    public final MaterialTextView contactNameView;
    public final RelativeLayout dialerLayout;
    public final AppCompatImageView deleteKey;
    public final LinearLayout eightKey;
    public final LinearLayout fiveKey;
    public final LinearLayout fourKey;
    public final LinearLayout hashKey;
    public final TextView numberField;
    public final AppCompatImageView callButton;
    public final LinearLayout nineKey;
    public final LinearLayout oneKey;
    public final View placeholderView;
    public final TextView pasteLabel;
    public final TextView saveLabel;
    public final LinearLayout sevenKey;
    public final LinearLayout sixKey;
    public final LinearLayout starKey;
    public final BubbleView suggestionBubble;
    public final LinearLayout threeKey;
    public final LinearLayout twoKey;
    /**
     * True only while the shown number matched a contact; KeypadClickListener reads it to decide
     * whether a click on the name opens the add-contact screen.
     */
    public boolean contactFound = false;
    public final LinearLayout zeroKey;

    public DialerKeypadController(TabScreenPhoneCall activity, TabScreenConfig contactAdapter) {
        this.activity = activity;
        this.contactAdapter = contactAdapter;

        this.dialerLayout = activity.findViewById(2131362455);
        this.numberField = activity.findViewById(2131362456);
        this.contactNameView = activity.findViewById(2131362457);
        this.suggestionBubble = activity.findViewById(2131362458);
        this.placeholderView = activity.findViewById(2131362460);
        this.saveLabel = activity.findViewById(2131362459);
        this.pasteLabel = activity.findViewById(2131362461);
        this.zeroKey = activity.findViewById(2131362474);
        this.oneKey = activity.findViewById(2131362462);
        this.twoKey = activity.findViewById(2131362463);
        this.threeKey = activity.findViewById(2131362466);
        this.fourKey = activity.findViewById(2131362467);
        this.fiveKey = activity.findViewById(2131362468);
        this.sixKey = activity.findViewById(2131362469);
        this.sevenKey = activity.findViewById(2131362470);
        this.eightKey = activity.findViewById(2131362471);
        this.nineKey = activity.findViewById(2131362472);
        this.starKey = activity.findViewById(2131362473);
        this.hashKey = activity.findViewById(2131362476);
        this.deleteKey = activity.findViewById(2131362477);
        this.callButton = activity.findViewById(2131362478);

        TextView numberField = this.numberField;

        // API 27 and up use the platform auto-size call; older devices get it only if the view
        // implements AutoSizeableText, otherwise the text size stays fixed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Sizes range from 12 to 34 sp in steps of 2.
            AutoSizeApi27.setAutoSizeUniform(numberField, 12, 34, 2, TypedValue.COMPLEX_UNIT_SP);
        } else if (numberField instanceof AutoSizeableText) {
            ((AutoSizeableText) numberField).setAutoSizeTextTypeUniformWithConfiguration(12, 34, 2, TypedValue.COMPLEX_UNIT_SP);
        }

        this.numberField.setIncludeFontPadding(false);
        // Listener modes do not follow the digits: keys 0 to 3 use modes 13, 14, 15 and 16, keys 4
        // to 9 use 0 to 5, star 6, hash 7, call 8, name 9, number field 10, save label 11 and
        // paste label 12.
        this.contactNameView.setOnClickListener(new KeypadClickListener(this, 9));
        this.numberField.setOnClickListener(new KeypadClickListener(this, 10));
        this.saveLabel.setOnClickListener(new KeypadClickListener(this, 11));
        this.pasteLabel.setOnClickListener(new KeypadClickListener(this, 12));

        // Number pad buttons (0-9)
        this.zeroKey.setOnClickListener(new KeypadClickListener(this, 13));
        // Long-pressing zero appends "+" instead of "0".
        this.zeroKey.setOnLongClickListener(new LongPressListener(0, this));
        this.oneKey.setOnClickListener(new KeypadClickListener(this, 14));
        this.twoKey.setOnClickListener(new KeypadClickListener(this, 15));
        this.threeKey.setOnClickListener(new KeypadClickListener(this, 16));
        this.fourKey.setOnClickListener(new KeypadClickListener(this, 0));
        this.fiveKey.setOnClickListener(new KeypadClickListener(this, 1));
        this.sixKey.setOnClickListener(new KeypadClickListener(this, 2));
        this.sevenKey.setOnClickListener(new KeypadClickListener(this, 3));
        this.eightKey.setOnClickListener(new KeypadClickListener(this, 4));
        this.nineKey.setOnClickListener(new KeypadClickListener(this, 5));

        // Star and hash
        this.starKey.setOnClickListener(new KeypadClickListener(this, 6));
        this.hashKey.setOnClickListener(new KeypadClickListener(this, 7));

        // Call button
        this.callButton.setOnClickListener(new KeypadClickListener(this, 8));

        // Delete key
        this.deleteKey.setOnTouchListener(new HoldTouchListener(new ProxyTarget(22, this)));
    }

    /**
     * Hides the suggestion bubble, appends to the current text and looks up the whole new number,
     * so the name view reflects the number just formed. The delete key and name view are shown
     * together the first time.
     */
    public final void appendDigit(String digit) {
        suggestionBubble.setVisibility(View.GONE);
        String updated = numberField.getText().toString() + digit;
        numberField.setText(updated);
        lookupContactName(updated);
        if (deleteKey.getVisibility() == View.GONE) {
            deleteKey.setVisibility(View.VISIBLE);
            contactNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the name view to the contact name DialerUtils finds for the number, or to a fixed
     * unknown string when it returns null, and records which case happened in contactFound.
     */
    public final void lookupContactName(String number) {
        String foundName = DialerUtils.findContactName(activity, number);
        if (foundName != null) {
            contactNameView.setText(foundName);
            contactFound = true;
        } else {
            String unknownLabel = activity.getString(2131886425);
            contactNameView.setText(unknownLabel);
            contactFound = false;
        }
    }

    /**
     * Brings the keypad layout to the front and clears the number. The delete key and name view
     * are hidden only if the delete key was visible, matching how appendDigit shows them as a
     * pair. contactFound is left unchanged.
     */
    public final void resetDialer() {
        suggestionBubble.setVisibility(View.GONE);
        dialerLayout.setVisibility(View.VISIBLE);
        dialerLayout.bringToFront();
        numberField.setText("");
        if (deleteKey.getVisibility() == View.VISIBLE) {
            deleteKey.setVisibility(View.GONE);
            contactNameView.setVisibility(View.INVISIBLE);
        }
    }
}
