/*
 * Single-method callback, so implementers can be lambdas or listener objects alike.
 */
package options;

/**
 * Told which option of an options dialog was picked.
 */
public interface OptionHandler {
    void onOptionSelected(int position);
}
