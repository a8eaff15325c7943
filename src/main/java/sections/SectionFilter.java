/*
 * Filters the contact adapter in place. performFiltering builds the matching list off the UI
 * thread. publishResults stores that list on the adapter, rebuilds the section index from
 * whichever list is shown and refreshes the view.
 */
package sections;

import android.text.TextUtils;
import android.widget.Filter;

import app.calllog.ui.ContactsListAdapter;

import java.util.ArrayList;
import java.util.Locale;

import model.FavoriteContact;

/**
 * Search filter of the contact list: keeps the contacts whose name or number contains the typed
 * text. An empty text clears the filter and shows the sections again.
 */
public class SectionFilter extends Filter {
    public final ContactsListAdapter adapter;

    public SectionFilter(ContactsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A blank or whitespace-only text returns results with null values, which publishResults
        // reads as showing every contact with sections.
        if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
            return results;
        }
        String query = constraint.toString().trim().toLowerCase(Locale.getDefault());
        // Only digits and + are kept for number matching, so "+1 555" becomes "+1555" and matches
        // a stored "(+1) 555-0100", which strips to "+15550100".
        String digits = query.replaceAll("[^0-9+]", "");
        ArrayList all = new ArrayList(adapter.contacts);
        ArrayList matches = new ArrayList();
        for (Object item : all) {
            FavoriteContact contact = (FavoriteContact) item;
            boolean nameMatch = contact.name != null
                    && contact.name.toLowerCase(Locale.getDefault()).contains(query);
            // An all-letter query leaves digits empty; without this check the empty string would
            // be contained in every number.
            boolean numberMatch = !digits.isEmpty() && contact.number != null
                    && contact.number.replaceAll("[^0-9+]", "").contains(digits);
            if (nameMatch || numberMatch) {
                matches.add(contact);
            }
        }
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList filtered = (ArrayList) results.values;
        adapter.filteredContacts = filtered;
        // Sections show only for the unfiltered list. A search with no hits gives an empty,
        // non-null list and still hides them.
        adapter.sectionsVisible = filtered == null;
        adapter.sectionIndexer = new SectionIndexHelper(
                ContactsListAdapter.buildSectionTitles(filtered == null ? adapter.contacts : filtered));
        adapter.notifyDataSetChanged();
    }
}
