/*
 * Delete-button handler for a favorites row. It drops the row's SwipeLayout from the swipe
 * manager's set and removes the contact at the bound position from the adapter. It then notifies
 * the removal and the range after it and calls b() on the manager. Next it clears the starred flag
 * for the contact in the system contacts provider, and calls adapter.c() when no favorites remain.
 */
package app.calllog.ui;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.internal.ads.Jl;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import java.util.HashSet;

import app.calls.ContactsPresenter;
import l0.B_2;
import model.FavoriteContact;
import tabs.ContactsState;

public final class FavoriteRemoveListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final FavoriteContact contact;
    public final FavoriteViewHolder holder;
    public final int position;

    public FavoriteRemoveListener(FavoritesAdapter adapter, FavoriteViewHolder holder, int position, FavoriteContact contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.contact = contact;
    }

    public final void onClick(View view) {
        FavoritesAdapter adapter = this.adapter;
        Jl itemManager = adapter.d;
        SwipeLayout swipeLayout = holder.swipeLayout;
        ((HashSet) itemManager.d).remove(swipeLayout);
        // The position is the one captured when the row was bound.
        adapter.favorites.remove(position);
        B_2 observable = adapter.a_3;
        observable.d(position);
        observable.c(position, adapter.favorites.size());
        itemManager.b();

        // Unstar the contact in the system contacts provider
        ContactsPresenter controller = adapter.controller;
        ContactsState state = (ContactsState) controller.target;
        String[] selectionArgs = new String[]{contact.contactId};
        Context context = (TabScreenPhoneCall) state.activity;
        ContentValues values = new ContentValues();
        // Only the contact whose _id equals contactId is updated, e.g. id "17" gives the selection
        // "_id= ?" with ["17"] and sets starred to 0.
        values.put("starred", 0);
        context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "_id= ?", selectionArgs);

        if (adapter.favorites.size() <= 0) {
            adapter.c();
        }
    }
}
