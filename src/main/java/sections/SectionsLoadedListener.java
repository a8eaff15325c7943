/*
 * Callback handing over two lists after contacts load; both are raw ArrayLists.
 */
package sections;

import java.util.ArrayList;

/**
 * Receives the loaded contacts (sorted by name) and the favourites among them.
 */
public interface SectionsLoadedListener {
    void onSectionsLoaded(ArrayList items, ArrayList otherItems);
}
