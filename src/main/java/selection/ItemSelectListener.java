/*
 * One-method callback; implementations must treat -100 apart from real indexes.
 */
package selection;

/**
 * Chooser callback: the index of the picked item, or -100 when the chooser closed without a pick.
 */
public interface ItemSelectListener {
    void onItemSelected(int index);
}
