/*
 * Every contacts load rebuilds the list from scratch. The side bar and the pinned header are
 * attached, and a new adapter is created, stored on the controller and set as both the list
 * adapter and its scroll listener. The side bar gets the adapter's sections and then calls back
 * onSectionChanged, which maps a touched section to a list position through that stored adapter.
 */
package app.brileto.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.R;

import java.util.ArrayList;

import app.calllog.ui.ContactsListAdapter;
import app.calls.ContactsPresenter;
import app.dialer.ui.SearchBarController;
import colors.ColorUtils;
import sections.SectionInfo;
import sections.SectionListener;
import sections.SectionsLoadedListener;

/**
 * Builds the contacts tab of TabScreenPhoneCall once the contacts are loaded: the list with its
 * adapter (kept in SearchBarController.filterAdapter), the side index, and the favourites tab.
 * Kind 1 is the first load in onCreate, kind 0 a reload after the contacts provider changed; a
 * reload keeps the search text applied. As the side-index listener it jumps to the touched
 * section.
 */
public final class ContactsLoadCallback implements SectionsLoadedListener, SectionListener {
    public final TabScreenPhoneCall activity;
    public final int kind;
    /** Last section jumped to, so a repeated index does not scroll again. */
    public int lastSection = -1;

    public ContactsLoadCallback(TabScreenPhoneCall activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSectionsLoaded(ArrayList contacts, ArrayList favorites) {
        // The load can finish after the activity is gone; the views are then left untouched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SearchBarController controller = activity.contactsController;
        controller.contactList.setSideBarView(controller.sidebar);
        // The header is inflated with the list as parent but not attached, so its layout params
        // come from the list.
        controller.contactList.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.view_side_bar_item, controller.contactList, false));
        controller.contactList.setEnableHeaderTransparencyChanges(false);
        // A tap on a contact reaches ContactsPresenter.onSelected, which opens its details.
        ContactsListAdapter adapter = new ContactsListAdapter(activity, contacts, new ContactsPresenter(27, controller));
        adapter.headerBackgroundColor = ColorUtils.getColor(activity.getApplicationContext(), 2131100454);
        adapter.headerTextColor = Color.parseColor("#959191");
        controller.filterAdapter = adapter;
        controller.contactList.setAdapter(adapter);
        controller.contactList.setOnScrollListener(adapter);
        controller.sidebar.setSections(adapter.getSections());
        controller.sidebar.setOnTouchSectionListener(this);
        String query = controller.searchField.getEditableText().toString();
        // Only a reload re-applies the query. A fresh adapter starts unfiltered, so without this
        // step a search in progress would be lost.
        if (kind == 0 && !query.isEmpty()) {
            adapter.filter.filter(query);
        }
        activity.favoritesState.showFavorites(favorites);
    }

    @Override
    public void onSectionChanged(SectionInfo sectionInfo) {
        int section = sectionInfo.index;
        ContactsListAdapter adapter = activity.contactsController.filterAdapter;
        // -1 means no section. A section equal to lastSection is ignored, and nothing happens
        // before the first load has set an adapter.
        if (section == -1 || section == lastSection || adapter == null) {
            return;
        }
        lastSection = section;
        // getPositionForSection gives the first row of that section, and setSelection jumps there
        // without a smooth scroll.
        activity.contactsController.contactList.setSelection(adapter.getPositionForSection(section));
    }
}
