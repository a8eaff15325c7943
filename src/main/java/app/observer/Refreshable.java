/*
 * Declares a single no-argument refresh callback that returns nothing.
 */
package app.observer;

public interface Refreshable {
    void refresh();
}
