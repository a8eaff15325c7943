/*
 * Holds two fixed arrays of attribute resource IDs; the code here only stores them.
 */
package app.consent;

public abstract class ThemeAttrs {
    public static final int[] styleAttrs = {2130968708, 2130968799, 2130968975, 2130969280, 2130969541, 2130969635, 2130969861};
    public static final int[] layoutAttrs = {2130969000, 2130969001, 2130969002};
}
