// Stand-in for Glide Options (library not available here).
package options;

/**
 * Holds no option values, unlike Glide's Options.
 */
public class LoadOptions {
}
