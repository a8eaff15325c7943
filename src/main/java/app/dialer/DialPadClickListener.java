/*
 * Handles clicks on the in-call dial pad. DialPadController gives each key view an index, and this
 * listener turns it into a digit appended through the controller, ending the call from the keypad,
 * or sliding the pad away.
 */
package app.dialer;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.call.utils.CallUtils;

import app.callbacks.DialPadHideListener;

public final class DialPadClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final DialPadController controller;

    public DialPadClickListener(DialPadController controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override          // View.OnClickListener
    public final void onClick(View v) {
        // The index is not the digit. Indexes 6 to 12 give '1' to '7', 0 gives '9', 1 gives '0', 2
        // gives '*' and 3 gives '#'. Every index not listed, including 13, gives '8'. For example,
        // index 9 appends '4'.
        switch (index) {
            case 0:
                controller.appendDigit('9');
                return;
            case 1:
                controller.appendDigit('0');
                return;
            case 2:
                controller.appendDigit('*');
                return;
            case 3:
                controller.appendDigit('#');
                return;
            case 4:
                // Index 4 is bound to the action layout. It passes the hosting activity to
                // CallUtils to end the call.
                CallUtils.endCallFromKeypad(controller.activity);
                return;
            case 5:
                // Without a dial pad view nothing happens. Otherwise it slides down over 200 ms,
                // and DialPadHideListener(2, controller) gets the animation callbacks.
                if (controller.dialPadView != null) {
                    YoYo.with(Techniques.SlideOutDown).withListener(new DialPadHideListener(2, controller)).duration(
                            200L)
                            .playOn(controller.dialPadView);
                }
                return;
            case 6:
                controller.appendDigit('1');
                return;
            case 7:
                controller.appendDigit('2');
                return;
            case 8:
                controller.appendDigit('3');
                return;
            case 9:
                controller.appendDigit('4');
                return;
            case 10:
                controller.appendDigit('5');
                return;
            case 11:
                controller.appendDigit('6');
                return;
            case 12:
                controller.appendDigit('7');
                return;
            default:
                controller.appendDigit('8');
                return;
        }
    }
}
