/*
 * Binds the favourites panel once in the constructor: it looks up the panel's views on the
 * activity and wires the empty view and add button. showFavorites is then called each time
 * contacts load, to create or refresh the list's adapter.
 */
package tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.brileto.listeners.ActionClickListener;
import app.calllog.ui.FavoritesAdapter;
import app.calls.ContactsPresenter;

import com.jalleRen.Phone.Dialer.iOS.PhoneDialer.R;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import java.util.ArrayList;

/**
 * Favourites tab of TabScreenPhoneCall: its panel, the list of starred contacts (FavoritesAdapter)
 * with its empty view, and the "+" button that opens the contact picker in favourites mode.
 */
public class ContactsState {
    public final TabScreenPhoneCall activity;
    public final RelativeLayout panelLayout;
    public final AutoRecyviewPhoneCall favoritesList;
    public final LinearLayout emptyLayout;
    public final View addButton;
    public FavoritesAdapter adapter;

    /**
     * The activity must already have its layout set, since the views are found by id here. A
     * missing id leaves a null field, and the setup calls below then fail.
     */
    public ContactsState(TabScreenPhoneCall activity) {
        this.activity = activity;
        this.panelLayout = activity.findViewById(R.id.favourite_panel);
        this.favoritesList = activity.findViewById(R.id.favourite_list);
        this.emptyLayout = activity.findViewById(R.id.favourite_empty);
        this.addButton = activity.findViewById(R.id.favourite_add);
        favoritesList.setEmptyView(emptyLayout);
        favoritesList.setLayoutManager(new LinearLayoutManager(1));
        addButton.setOnClickListener(new ActionClickListener(8, this));
    }

    /**
     * Shows the starred contacts (model.FavoriteContact); called on every contacts load. The
     * adapter's presenter only carries this state to the row listeners.
     */
    public void showFavorites(ArrayList favorites) {
        // The first call creates and attaches the adapter. Later calls swap in the new list and
        // keep the same adapter, so the list is not reattached.
        if (adapter == null) {
            // Each call passes a fresh copy, so later changes to the caller's list do not reach
            // the adapter.
            adapter = new FavoritesAdapter(activity, new ArrayList(favorites), new ContactsPresenter(0, this));
            favoritesList.setAdapter(adapter);
        } else {
            adapter.favorites = new ArrayList(favorites);
            adapter.c();
        }
    }
}
