/*
 * Single-method callback; implementers act on the picked index inside showBlockDialog.
 */
package options;

/**
 * Receives the index picked in a list chooser.
 */
public interface OptionSelectedListener {
    void showBlockDialog(int option);
}
