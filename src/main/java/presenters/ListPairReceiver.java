/*
 * Same shape as ListPairPresenter, yet a distinct type, so one cannot stand in for the other.
 */
package presenters;

import java.util.ArrayList;

/**
 * Receives a two-list result.
 */
public interface ListPairReceiver {
    void show(ArrayList first, ArrayList second);
}
