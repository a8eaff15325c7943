/*
 * Click handler for a favorites row, with the action fixed by which constructor built it. The
 * three-argument form (mode 0, bound to the info button) opens DetailPhoneCall for the contact id,
 * with logs hidden and the title "Favourites". It reaches the activity through the adapter's
 * presenter state. The two-argument form (mode 1, bound to the row) dials the contact's number.
 */
package app.calllog.ui;

import android.content.Intent;
import android.view.View;

import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import app.calls.ContactsPresenter;
import model.FavoriteContact;
import app.ads.remote.DialerUtils;
import tabs.ContactsState;

public final class FavoriteClickListener implements View.OnClickListener {

    public final int mode;

    public final FavoritesAdapter adapter;
    public final FavoriteContact contact;

    public FavoriteClickListener(FavoritesAdapter adapter, FavoriteContact favoriteContact, int position) {
        this.mode = 0; // mode 0 corresponds to the first constructor
        this.adapter = adapter;
        this.contact = favoriteContact;
    }

    public FavoriteClickListener(FavoritesAdapter adapter, FavoriteContact favoriteContact) {
        this.mode = 1; // mode 1 corresponds to the second constructor
        this.adapter = adapter;
        this.contact = favoriteContact;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ContactsPresenter controller = adapter.controller;
                controller.getClass();
                // The presenter's target must be a ContactsState whose activity is the
                // TabScreenPhoneCall; the casts here and below fail otherwise.
                ContactsState state = (ContactsState) controller.target;
                Intent intent = new Intent((TabScreenPhoneCall) state.activity, DetailPhoneCall.class);
                intent.putExtra("contact_id", contact.contactId);
                intent.putExtra("show_logs", false);
                intent.putExtra("title", "Favourites");
                TabScreenPhoneCall activity = (TabScreenPhoneCall) state.activity;
                activity.startActivity(intent);
                // The app's open_enter and open_exit animations replace the default transition
                // into the detail screen.
                activity.overridePendingTransition(com.mitaLio.BrileTo.R.anim.open_enter, com.mitaLio.BrileTo.R.anim.open_exit);
                return;
            }
            case 1: {
                DialerUtils.dialNumber(adapter.context, contact.number);
                return;
            }
        }
    }
}
