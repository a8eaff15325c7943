/*
 * Routes each detail-screen tap to one DetailPhoneCall method, chosen by the mode fixed at
 * construction. Every target except the back action receives the tapped view.
 */
package app.brileto.listeners;

import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;

/**
 * One listener class for many detail-screen buttons; mode selects the DetailPhoneCall method.
 * Modes 0 to 14 each have a case. Any other value, including a negative one, runs blockNumber.
 */
public final class DetailButtonClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so one instance always calls the same method. Each button
     * needs its own instance with its own mode.
     */
    public final int mode;
    public final DetailPhoneCall call;

    public DetailButtonClickListener(DetailPhoneCall call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break, so exactly one method runs per tap and no case falls into the
        // next.
        switch (mode) {
            case 0: {
                call.dialPhoneNumber(view);
                break;
            }
            case 1: {
                // Mode 1 ignores the view and runs the activity's normal back handling.
                call.onBackPressed();
                break;
            }
            case 2: {
                call.malamalltext_edit_contact_click(view);
                break;
            }
            case 3: {
                call.malamalllout_message_click(view);
                break;
            }
            case 4: {
                call.malamalllout_call_click(view);
                break;
            }
            case 5: {
                call.malamalllout_whatsapp_click(view);
                break;
            }
            case 6: {
                call.malamalllout_email_click(view);
                break;
            }
            case 7: {
                call.malamalltxt_contact_details_add_contact_click(view);
                break;
            }
            case 8: {
                call.malamalltxt_contact_details_add_contact_to_existing_click(view);
                break;
            }
            case 9: {
                call.malamalltxt_contact_details_share_number_click(view);
                break;
            }
            case 10: {
                call.malamalltxt_option_add_favourites_click(view);
                break;
            }
            case 11: {
                call.malamalltxt_option_delete_contact_click(view);
                break;
            }
            case 12: {
                call.malamalltxt_option_block_contact_click(view);
                break;
            }
            case 13: {
                // Modes 13 and 14 and the default reach deleteContact, unblockNumber and
                // blockNumber. Passing a mode above 14 by mistake silently blocks the number.
                call.deleteContact(view);
                break;
            }
            case 14: {
                call.unblockNumber(view);
                break;
            }
            // A new mode needs its own case above this default, or it runs blockNumber.
            default: {
                call.blockNumber(view);
            }
        }

    }
}
