/*
 * RequestHelper calls it on the main thread once a call-log load finishes.
 */
package logs;

import java.util.ArrayList;

/**
 * Receives the call log as two lists: all calls and missed calls.
 */
public interface LogsLoadedListener {
    void onContactsLoaded(ArrayList all, ArrayList missed);
}
