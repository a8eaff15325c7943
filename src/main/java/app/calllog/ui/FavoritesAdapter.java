/*
 * Swipe-enabled recycler adapter for favorite contacts. Each bind replaces the row's swipe
 * listener and fills the name and label. It then draws the photo from the shared image cache or,
 * failing that, draws an initial or placeholder and then reads from the contacts provider. Finally
 * it wires the info, row and delete handlers and calls d.a with the position. The favorites list
 * is shared with FavoriteRemoveListener, which removes entries from it.
 */
package app.calllog.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import app.calls.ContactsPresenter;
import colors.ColorUtils;
import favorites.FavoritesConfig;
import images.ImageCacheHolder;
import recycler.RecyclerViewHolder;
import model.FavoriteContact;
import q.f_2;
import adapters.SwipeRecyclerAdapter;

public final class FavoritesAdapter extends SwipeRecyclerAdapter {
    /**
     * Shared with FavoriteRemoveListener, which removes entries from it in place and reads its
     * size.
     */
    public ArrayList favorites;
    public final TabScreenPhoneCall context;
    public final ContactsPresenter controller;

    public FavoritesAdapter(TabScreenPhoneCall context, ArrayList favorites, ContactsPresenter controller) {
        super();
        new FavoritesConfig();
        this.context = context;
        this.favorites = favorites;
        this.controller = controller;
        context.getResources().getDimensionPixelSize(2131165471);
    }

    @Override
    public int a() {
        // The item count follows the list size, which shrinks as favorites are removed.
        return favorites.size();
    }

    @Override
    public void d(RecyclerViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        SwipeLayout swipeLayout = viewHolder.swipeLayout;
        CircularContactView photoView = viewHolder.photoView;

        // Every row's swipe listener is built with position 0, whatever the row's position.
        ContactSwipeListener swipeListener = new ContactSwipeListener(0);
        // A recycled row's listener from its earlier bind (kept as the tag) is replaced.
        swipeLayout.x.remove(swipeLayout.getTag());
        swipeLayout.setTag(swipeListener);
        // The new listener is kept both in the layout's listener list and as its tag, so the next
        // bind can find and remove it.
        swipeLayout.x.add(swipeListener);

        FavoriteContact contact = (FavoriteContact) favorites.get(position);
        String name = contact.name;
        viewHolder.nameView.setText(name);
        viewHolder.numberView.setText(contact.label);

        boolean isPhotoEmpty = TextUtils.isEmpty(contact.photoUri);
        Bitmap bitmap = null;
        if (!isPhotoEmpty) {
            ImageCacheHolder holderSingleton = ImageCacheHolder.instance;
            // The cache key is the photo URI with "fav" appended, e.g. URI u gives "ufav", which
            // keeps these entries apart from ContactsListAdapter's bare-URI keys.
            String key = new StringBuilder().append(contact.photoUri).append("fav").toString();
            f_2 cache = holderSingleton.cache;
            bitmap = cache != null ? (Bitmap) cache.a(key) : null;
        }

        // On a cache miss, the initial or placeholder is drawn before the provider read, so a
        // failed read still leaves something visible.
        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
        } else {
            String initial;
            if (TextUtils.isEmpty(name)) {
                photoView.showPlaceholder(ColorUtils.getColor(context, 2131100468));
            } else {
                if (TextUtils.isEmpty(name)) {
                    initial = "";
                } else {
                    initial = name.substring(0, 1).toUpperCase(Locale.getDefault());
                }
                photoView.showInitial(initial, ColorUtils.getColor(context, 2131100468));
            }

            if (!isPhotoEmpty) {
                try {
                    InputStream input = null;
                    try {
                        // A null contactId skips the read, and a non-numeric one throws
                        // NumberFormatException, which the outer catch swallows.
                        if (contact.contactId != null) {
                            ContentResolver resolver = context.getContentResolver();
                            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                    Long.parseLong(contact.contactId));
                            input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri);
                        }
                        if (input != null) {
                            Bitmap photo = BitmapFactory.decodeStream(input);
                            input.close();
                            photoView.setImageBitmap(photo);
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                photoView.showPlaceholder(ColorUtils.getColor(context, 2131100468));
                            } else {
                                String initialUpper = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
                                photoView.showInitial(initialUpper, ColorUtils.getColor(context, 2131100468));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // The handlers are rebuilt on every bind, so each holds this row's current contact and
        // position.
        viewHolder.infoButton.setOnClickListener(new FavoriteClickListener(this, contact, position));
        viewHolder.rowView.setOnClickListener(new FavoriteClickListener(this, contact));
        viewHolder.deleteButton.setOnClickListener(new FavoriteRemoveListener(this, viewHolder, position, contact));
        d.a(viewHolder.a, position);
    }

    @Override
    public RecyclerViewHolder f(ViewGroup parent) {
        // The row layout is inflated with the parent for its layout params but not attached to it.
        View view = LayoutInflater.from(context).inflate(2131558477, parent, false);
        return new FavoriteViewHolder(view);
    }
}
