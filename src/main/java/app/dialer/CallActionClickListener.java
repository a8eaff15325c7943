/*
 * Sends a click on a PostPhoneCall screen to one of its actions. The action is picked by an index
 * fixed at construction, so one class can serve many buttons, each with its own index.
 */
package app.dialer;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;

/**
 * The index picks one PostPhoneCall action. 0, 1 and 4 all call closeScreen; 5 and any index
 * outside 0–9 call supplaetryrs.
 */
public final class CallActionClickListener implements View.OnClickListener {
    public final int index;
    public final PostPhoneCall callActions;

    public CallActionClickListener(PostPhoneCall callActions, int index) {
        this.index = index;
        this.callActions = callActions;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns right after its call, so a click runs exactly one action and passes on
        // the clicked View unchanged. For example, index 7 calls callNumber(v).
        switch (index) {
            case 0:
                callActions.closeScreen(v);
                return;
            case 1:
                callActions.closeScreen(v);
                return;
            case 2:
                callActions.unblockNumber(v);
                return;
            case 3:
                callActions.blockNumber(v);
                return;
            case 4:
                callActions.closeScreen(v);
                return;
            case 5:
                callActions.supplaetryrs(v);
                return;
            case 6:
                callActions.confirmBlockToggle(v);
                return;
            case 7:
                callActions.callNumber(v);
                return;
            case 8:
                callActions.sendSms(v);
                return;
            case 9:
                callActions.openWhatsApp(v);
                return;
            default:
                callActions.supplaetryrs(v);
        }
    }
}
