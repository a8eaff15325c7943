/*
 * Maps rows to letter sections and back. The constructor walks the titles once, recording where
 * each section starts and which section each row falls in. The two lookups read those arrays with
 * clamping.
 */
package sections;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds the letter sections of a name-sorted list. It gets one title per row; consecutive rows
 * with the same first character (upper-cased, "#" for an empty title) form one section.
 */
public class SectionIndexHelper {
    public final Object[] sections;
    private final int[] sectionStarts;
    private final int[] rowSections;

    /**
     * Example: titles "anna", "Alex", "bob", "" give sections A, B, #, starts 0, 2, 3 and row
     * sections 0, 0, 1, 2. A null array gives no sections at all.
     */
    public SectionIndexHelper(String[] rowTitles) {
        ArrayList<Section> list = new ArrayList<>();
        ArrayList<Integer> starts = new ArrayList<>();
        rowSections = new int[rowTitles == null ? 0 : rowTitles.length];
        String current = null;
        for (int i = 0; i < rowSections.length; i++) {
            String title = rowTitles[i];
            String letter = title == null || title.isEmpty()
                    ? "#" : title.substring(0, 1).toUpperCase(Locale.getDefault());
            // Only consecutive rows are merged, so an unsorted list such as A, B, A yields three
            // sections with A twice.
            if (!letter.equals(current)) {
                current = letter;
                list.add(new Section(letter));
                starts.add(i);
            }
            // The row belongs to the most recently added section, whose index is the list size
            // minus one.
            rowSections[i] = list.size() - 1;
        }
        sections = list.toArray();
        sectionStarts = new int[starts.size()];
        for (int i = 0; i < sectionStarts.length; i++) {
            sectionStarts[i] = starts.get(i);
        }
    }

    /** First row of the section, clamped to the known sections; -1 when there are none. */
    public int getPositionForSection(int section) {
        if (sectionStarts.length == 0) {
            return -1;
        }
        if (section < 0) {
            section = 0;
        } else if (section >= sectionStarts.length) {
            section = sectionStarts.length - 1;
        }
        return sectionStarts[section];
    }

    /** Section of the row, clamped to the rows; -1 when there are none. */
    public int getSectionForPosition(int position) {
        if (rowSections.length == 0) {
            return -1;
        }
        if (position < 0) {
            position = 0;
        } else if (position >= rowSections.length) {
            position = rowSections.length - 1;
        }
        return rowSections[position];
    }
}
