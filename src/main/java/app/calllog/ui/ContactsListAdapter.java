/*
 * List adapter for contacts grouped into alphabetical sections under a pinned header. Rows come
 * from filteredContacts when it is non-null, otherwise from contacts. sectionIndexer, built in the
 * constructor from one title per contact, maps positions to sections and back. getView binds each
 * row's name and photo: first the shared cache, then an initial or placeholder, followed by a
 * contacts-provider read. It shows a section header only on a section's first row. onScroll has
 * the PinnedHeaderListView update its header, and updateSectionHeader styles a header view with
 * the section title, colors and alpha.
 */
package app.calllog.ui;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mitaLio.BrileTo.PhoneCallLibrary.PinnedHeaderListView;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import colors.ColorUtils;
import images.ImageCacheHolder;
import app.brileto.listeners.MultiClickListener;
import model.FavoriteContact;
import q.f_2;
import sections.PinnedHeaderAdapter;
import sections.Section;
import sections.SectionFilter;
import sections.SectionIndexHelper;

public final class ContactsListAdapter extends BaseAdapter implements Filterable, SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderAdapter {
    public final Context context;
    public int headerBackgroundColor;
    public int headerTextColor;
    public ArrayList contacts;
    /**
     * When non-null, it replaces contacts as the data behind getCount and getItem.
     */
    public ArrayList filteredContacts;
    public final SelectionCallback listener;
    /**
     * A null index makes getPositionForSection and getSectionForPosition return -1 and getSections
     * a single blank entry.
     */
    public SectionIndexHelper sectionIndexer;
    /**
     * When false, getView hides every row's header after laying it out.
     */
    public boolean sectionsVisible = true;
    public final SectionFilter filter = new SectionFilter(this);
    public final LayoutInflater inflater;

    public ContactsListAdapter(Context context, ArrayList contacts, SelectionCallback listener) {
        new ArrayList();
        this.listener = listener;
        this.contacts = contacts;
        // Section titles are built from the list passed in, in the same order as its rows.
        this.sectionIndexer = new SectionIndexHelper(buildSectionTitles(contacts));
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Gives one entry per contact, in list order: the full name when its first character is an
     * ASCII letter, else "#". For example, ["Bob", "9Lives"] gives ["Bob", "#"]. A null list gives
     * an empty array, while an empty name makes substring throw StringIndexOutOfBoundsException.
     */
    public static String[] buildSectionTitles(ArrayList contacts) {
        ArrayList list = new ArrayList();
        if (contacts != null) {
            Iterator it = contacts.iterator();
            while (it.hasNext()) {
                FavoriteContact favContact = (FavoriteContact) it.next();
                if (favContact.name.substring(0, 1).matches("[a-zA-Z]+")) {
                    list.add(favContact.name);
                } else {
                    list.add("#");
                }
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    public static String[] toSectionArray(List strings) {
        ArrayList list = new ArrayList();
        if (strings != null) {
            try {
                Iterator it = strings.iterator();
                if (it.hasNext()) {
                    if (it.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
            } catch (Exception e) {
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * alpha comes on a 0–255 scale and is mapped to the view's 0–1 alpha, e.g. 128 gives about
     * 0.5. The title is set only when there are sections, but colors and alpha are always applied.
     */
    public final void updateSectionHeader(View view, int position, int alpha) {
        TextView textView = (TextView) view;
        int section = getSectionForPosition(position);
        Object[] sections = getSections();
        if (sections != null && sections.length != 0) {
            Section headerSection = (Section) getSections()[section];
            textView.setText(headerSection.title);
        }
        textView.setBackgroundColor(headerBackgroundColor);
        textView.setTextColor(headerTextColor);
        textView.setAlpha(alpha / 255.0f);
    }

    public final int getCount() {
        ArrayList list = this.filteredContacts;
        // The filtered list wins when present, so the count matches what getItem can return.
        return list != null ? list.size() : this.contacts.size();
    }

    public final Filter getFilter() {
        return this.filter;
    }

    public final Object getItem(int position) {
        // Negative or out-of-range positions return null instead of throwing.
        if (position < 0) {
            return null;
        }
        ArrayList list = this.filteredContacts;
        if (list == null) {
            if (position < this.contacts.size()) {
                return this.contacts.get(position);
            }
        } else if (position < list.size()) {
            return this.filteredContacts.get(position);
        }
        return null;
    }

    public final long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across filtering.
        return position;
    }

    public final int getPositionForSection(int section) {
        SectionIndexHelper sectionIndexHelper = this.sectionIndexer;
        if (sectionIndexHelper == null) {
            return -1;
        }
        return sectionIndexHelper.getPositionForSection(section);
    }

    public final int getSectionForPosition(int position) {
        // Any exception from the index lookup is swallowed and reported as -1, the same as a
        // missing index.
        try {
            SectionIndexHelper sectionIndexHelper = this.sectionIndexer;
            if (sectionIndexHelper != null) {
                return sectionIndexHelper.getSectionForPosition(position);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public final Object[] getSections() {
        SectionIndexHelper sectionIndexHelper = this.sectionIndexer;
        // The blank fallback keeps the result non-null and non-empty when no index exists.
        return sectionIndexHelper == null ? new String[]{" "} : sectionIndexHelper.sections;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ContactRowViewHolder holder;
        // A new row inflates the layout and stores its views in the tag. A recycled row reads them
        // back, so the holder always matches this view.
        if (view == null) {
            holder = new ContactRowViewHolder();
            view = inflater.inflate(2131558489, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(2131362560);
            holder.rowLayout = (LinearLayout) view.findViewById(2131362559);
            holder.sectionHeader = (TextView) view.findViewById(2131362558);
            holder.divider = view.findViewById(2131362460);
            holder.photoView = (CircularContactView) view.findViewById(2131362494);
            view.setTag(holder);
        } else {
            holder = (ContactRowViewHolder) view.getTag();
        }

        FavoriteContact contact = (FavoriteContact) getItem(position);
        String name = contact.name;
        String photoUri = contact.photoUri;
        boolean isPhotoUriEmpty = TextUtils.isEmpty(photoUri);
        Bitmap bitmap = null;
        // The cache is keyed by the bare photo URI string, and a null cache in the singleton
        // counts as a miss.
        if (!isPhotoUriEmpty) {
            ImageCacheHolder holderSingleton = ImageCacheHolder.instance;
            f_2 cache = holderSingleton.cache;
            bitmap = cache != null ? (Bitmap) cache.a(photoUri) : null;
        }

        if (bitmap != null) {
            holder.photoView.setImageBitmap(bitmap);
        } else {
            // The initial or placeholder is drawn first, so the row shows something even if the
            // provider read below fails.
            String firstLetter;
            if (TextUtils.isEmpty(name)) {
                holder.photoView.showPlaceholder(ColorUtils.getColor(context, 2131100468));
            } else {
                if (TextUtils.isEmpty(name)) firstLetter = "";
                else firstLetter = name.substring(0, 1).toUpperCase(Locale.getDefault());
                holder.photoView.showInitial(firstLetter, ColorUtils.getColor(context, 2131100468));
            }

            // Having a photo URI only triggers the read; the photo itself is fetched from the
            // contacts provider by contactId, not from the URI.
            if (!isPhotoUriEmpty) {
                try {
                    InputStream input = null;
                    try {
                        if (contact.contactId != null) {
                            android.content.ContentResolver resolver = context.getContentResolver();
                            // A non-numeric contactId throws NumberFormatException, which the
                            // outer catch swallows, leaving the initial or placeholder in place.
                            long id = Long.parseLong(contact.contactId);
                            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                            input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri);
                        }
                        if (input != null) {
                            Bitmap photo = BitmapFactory.decodeStream(input);
                            input.close();
                            holder.photoView.setImageBitmap(photo);
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                holder.photoView.showPlaceholder(ColorUtils.getColor(context, 2131100468));
                            } else {
                                String initial = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
                                holder.photoView.showInitial(initial, ColorUtils.getColor(context, 2131100468));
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

        holder.nameView.setText(contact.name);
        // Row taps go to a MultiClickListener built with this adapter, 1 and the contact.
        holder.rowLayout.setOnClickListener(new MultiClickListener(this, 1, contact));

        TextView header = holder.sectionHeader;
        View divider = holder.divider;

        int section = getSectionForPosition(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();

        // Only the first row of a section shows its header
        if (getPositionForSection(section) == position) {
            Section headerSection = (Section) getSections()[section];
            header.setText(headerSection.title);
            header.setVisibility(View.VISIBLE);

            // The first row gets no top margin and no divider. Later section starts get a 20dp
            // margin scaled by system density, e.g. density 2.0 gives 40px, and a visible divider.
            if (position == 0) {
                params.setMargins(0, 0, 0, 0);
                if (divider != null) divider.setVisibility(View.GONE);
            } else {
                params.setMargins(0, (int) (20 * Resources.getSystem().getDisplayMetrics().density), 0, 0);
                if (divider != null) divider.setVisibility(View.VISIBLE);
            }
            // Params are written back only for header rows; other rows keep whatever margins their
            // view last had.
            header.setLayoutParams(params);
        } else {
            // Rows inside a section hide both the header and the divider.
            header.setVisibility(View.GONE);
            if (divider != null) divider.setVisibility(View.GONE);
        }

        // Applied last so it overrides the visibility set above, leaving margins and divider as
        // they were set.
        if (!sectionsVisible) {
            header.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ((PinnedHeaderListView) absListView).updatePinnedHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {}
}
