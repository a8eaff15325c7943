/*
 * Callback that receives a string tag naming which kind of data changed.
 */
package app.observer;

public interface ChangeListener {
    void notifyChange(String changeType);
}
