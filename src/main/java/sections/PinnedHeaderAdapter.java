/*
 * Callback through which the list asks its adapter to fill the pinned section header.
 */
package sections;

import android.view.View;

/**
 * Adapter side of PinnedHeaderListView: fills the pinned header for the section of position, with
 * alpha 0..255.
 */
public interface PinnedHeaderAdapter {
    void updateSectionHeader(View header, int position, int alpha);
}
