/*
 * Holder that returns two lists from one call; both fields start null.
 */
package results;

import java.util.ArrayList;

/**
 * A result made of two lists.
 */
public final class ListPair {
    public ArrayList first;
    public ArrayList second;
}
