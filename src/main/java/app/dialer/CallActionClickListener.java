package app.dialer;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallData.PostPhoneCall;

/**
 * The index picks one PostPhoneCall action. 0, 1 and 4 all call finsactotys; 5 and any index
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
        switch (index) {
            case 0:
                callActions.finsactotys(v);
                return;
            case 1:
                callActions.finsactotys(v);
                return;
            case 2:
                callActions.delfolblocsd(v);
                return;
            case 3:
                callActions.addbloclist(v);
                return;
            case 4:
                callActions.finsactotys(v);
                return;
            case 5:
                callActions.supplaetryrs(v);
                return;
            case 6:
                callActions.ublvolcike(v);
                return;
            case 7:
                callActions.viewapps(v);
                return;
            case 8:
                callActions.openmediaplers(v);
                return;
            case 9:
                callActions.seonlickvioews(v);
                return;
            // Unknown indexes behave like index 5.
            default:
                callActions.supplaetryrs(v);
        }
    }
}
