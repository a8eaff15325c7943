/*
 * Single-method callback taking two raw lists, so element types are unchecked.
 */
package presenters;

import java.util.ArrayList;

/**
 * Receives a two-list result.
 */
public interface ListPairPresenter {
    void show(ArrayList first, ArrayList second);
}
