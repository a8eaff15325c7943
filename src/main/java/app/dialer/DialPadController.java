/*
 * Binds the in-call dial pad views of a PrenetPhoneCall activity and turns key presses into DTMF
 * tones and shown digits. The constructor looks up every key view and gives each a
 * DialPadClickListener, whose index that listener maps back to a key. Those listeners then call
 * appendDigit, or hide the pad through dialPadView.
 */
package app.dialer;

import android.telecom.Call;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallData.PrenetPhoneCall;

public final class DialPadController {
    // ── References ────────────────────────────────────────────────────────────
    public final PrenetPhoneCall activity;
    public final TextView numberView;

    // ── State ─────────────────────────────────────────────────────────────────
    public Call call;
    public boolean dialPadShown = false;
    public final LinearLayout actionLayout;
    public final RelativeLayout callPanel;
    public final TextView displayView;
    /**
     * This is the view that listener index 5 slides out. When it is null, that button does
     * nothing.
     */
    public final View dialPadView;
    public final TextView hideDialPadView;
    public final LinearLayout key0Layout;
    public final LinearLayout key1Layout;
    public final LinearLayout key2Layout;
    public final LinearLayout key3Layout;
    public final LinearLayout key4Layout;
    public final LinearLayout key5Layout;
    public final LinearLayout key6Layout;
    public final LinearLayout key7Layout;
    public final LinearLayout key8Layout;
    public final LinearLayout keyHashLayout;
    public final LinearLayout keyStarLayout;
    public final LinearLayout key9Layout;
    public final RelativeLayout dialPadPanel;

    /**
     * Must run after the activity's layout is set, because every view comes from findViewById. If
     * any looked-up key or label is missing, the setOnClickListener or setMovementMethod call on
     * it throws.
     */
    public DialPadController(PrenetPhoneCall activity, TextView numberView) {
        this.activity = activity;
        this.numberView = numberView;
        dialPadView = activity.findViewById(R.id.dialPad);
        actionLayout = activity.findViewById(R.id.llActionLayout);
        dialPadPanel = activity.findViewById(R.id.dialpadFrame);
        callPanel = activity.findViewById(R.id.outer_call_panel);
        key1Layout = activity.findViewById(R.id.one);
        key2Layout = activity.findViewById(R.id.two);
        key3Layout = activity.findViewById(R.id.three);
        key4Layout = activity.findViewById(R.id.four);
        key5Layout = activity.findViewById(R.id.five);
        key6Layout = activity.findViewById(R.id.six);
        key7Layout = activity.findViewById(R.id.seven);
        key8Layout = activity.findViewById(R.id.eight);
        key9Layout = activity.findViewById(R.id.nine);
        keyStarLayout = activity.findViewById(R.id.star);
        key0Layout = activity.findViewById(R.id.zero);
        keyHashLayout = activity.findViewById(R.id.pound);
        hideDialPadView = activity.findViewById(R.id.imgDialerKey);
        displayView = activity.findViewById(R.id.digitView);
        // Lets a long digit string scroll inside the display instead of being cut off.
        displayView.setMovementMethod(new ScrollingMovementMethod());
        hideDialPadView.setOnClickListener(new DialPadClickListener(this, 5));
        key1Layout.setOnClickListener(new DialPadClickListener(this, 6));
        key2Layout.setOnClickListener(new DialPadClickListener(this, 7));
        key3Layout.setOnClickListener(new DialPadClickListener(this, 8));
        key4Layout.setOnClickListener(new DialPadClickListener(this, 9));
        key5Layout.setOnClickListener(new DialPadClickListener(this, 10));
        key6Layout.setOnClickListener(new DialPadClickListener(this, 11));
        key7Layout.setOnClickListener(new DialPadClickListener(this, 12));
        key8Layout.setOnClickListener(new DialPadClickListener(this, 13));
        // The indexes follow DialPadClickListener's table, not the key order: 9 uses 0, 0 uses 1,
        // star uses 2 and pound uses 3.
        key9Layout.setOnClickListener(new DialPadClickListener(this, 0));
        key0Layout.setOnClickListener(new DialPadClickListener(this, 1));
        keyStarLayout.setOnClickListener(new DialPadClickListener(this, 2));
        keyHashLayout.setOnClickListener(new DialPadClickListener(this, 3));
        actionLayout.setOnClickListener(new DialPadClickListener(this, 4));
    }

    /**
     * A tone is started and stopped straight away, so each press sends one short DTMF tone on the
     * call. The digit is appended whether or not a call is set. For example, a display of "12"
     * becomes "123" after pressing 3.
     */
    public final void appendDigit(char digit) {
        if (call != null) {
            call.playDtmfTone(digit);
            call.stopDtmfTone();
        }
        displayView.setText(displayView.getText().toString() + digit);
    }
}
