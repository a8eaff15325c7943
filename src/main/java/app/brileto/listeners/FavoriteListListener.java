/*
 * Serves FavoritePhoneCall in two roles. When sections load, it builds the contacts adapter and
 * wires up the list, side bar and pinned header. When a contact is picked, it either stars that
 * contact or starts a background load for it. The adapter is given a new FavoriteListListener as
 * its selection callback, so taps in the list come back to onSelected.
 */
package app.brileto.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;
import com.mitaLio.BrileTo.R;

import java.util.ArrayList;

import app.calllog.ui.ContactsListAdapter;
import app.calllog.ui.SelectionCallback;
import app.ads.remote.DialerUtils;
import app.calls.ContactsPresenter;
import colors.ColorUtils;
import requests.RequestHelper;
import callbacks.ProxyTarget;
import sections.SectionsLoadedListener;
import reactive.ReactiveSource;
import schedulers.BackgroundSchedulers;
import mainthread.MainThreadSchedulers;

public final class FavoriteListListener implements SectionsLoadedListener, SelectionCallback {
    public final FavoritePhoneCall call;

    public FavoriteListListener(FavoritePhoneCall call) {
        this.call = call;
    }

    @Override
    public void onSectionsLoaded(ArrayList items, ArrayList otherItems) {
        // searchBarLayout is set as the list's empty view, shown when the adapter has no rows.
        call.contactListView.setEmptyView(call.searchBarLayout);
        call.contactListView.setSideBarView(call.sideBar);
        call.contactListView.setPinnedHeaderView(LayoutInflater.from(call).inflate(R.layout.view_side_bar_item, call.contactListView, false));
        call.contactListView.setEnableHeaderTransparencyChanges(false);
        call.contactAdapter = new ContactsListAdapter(call, items, new FavoriteListListener(call));
        // Section headers get a resource colour as background and a fixed grey text colour.
        call.contactAdapter.headerBackgroundColor = ColorUtils.getColor(call.getApplicationContext(), 2131100454);
        call.contactAdapter.headerTextColor = Color.parseColor("#959191");
        call.contactListView.setAdapter(call.contactAdapter);
        // The adapter also listens for scrolling, besides supplying the rows.
        call.contactListView.setOnScrollListener(call.contactAdapter);
        call.contactListView.setEnableHeaderTransparencyChanges(false);
        // The side bar reads its sections from the adapter created above, so this must follow that
        // assignment. Touches on a section go to a SectionChangeListener.
        call.sideBar.setSections(call.contactAdapter.getSections());
        call.sideBar.setOnTouchSectionListener(new SectionChangeListener(call));
    }

    @Override
    public void onSelected(String id) {
        // With showFavourites set, the picked id is starred with value 1 and the screen closes.
        if (call.showFavourites) {
            DialerUtils.setContactStarred(call, id, 1);
            call.onBackPressed();
        } else {
            // Otherwise a RequestHelper for the id runs through ContactsPresenter on a background
            // scheduler. The result comes back on the main thread to a SectionChangeListener
            // through ProxyTarget.
            RequestHelper request = new RequestHelper(call, id);
            SectionChangeListener listener = new SectionChangeListener(call);
            (new ReactiveSource(1)).then(new ContactsPresenter(16, request)).subscribeOn(BackgroundSchedulers.background).observeOn(MainThreadSchedulers.get()).subscribe(new ProxyTarget(14, listener));
        }

    }
}
