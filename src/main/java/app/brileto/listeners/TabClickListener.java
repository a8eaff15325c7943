/*
 * Forwards a click on TabScreenPhoneCall to one of its five tab handlers, picked by index: 0 to 3
 * call the fav, recent, contact and keypad handlers in that order, and any other value calls the
 * setting handler.
 */
package app.brileto.listeners;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Its handler receives the clicked view unchanged.
     */
    public final TabScreenPhoneCall screen;

    public TabClickListener(TabScreenPhoneCall screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.screen.malamalllout_fav_click(view);
                return;
            case 1:
                this.screen.malamalllout_recent_click(view);
                return;
            case 2:
                this.screen.malamalllout_contact_click(view);
                return;
            case 3:
                this.screen.malamalllout_keypad_click(view);
                return;
            default:
                this.screen.malamalllout_setting_click(view);
                return;
        }
    }
}
