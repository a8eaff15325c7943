// Stand-in for Glide Resource (library not available here).
package engine;

/**
 * Declares none of Glide Resource's methods, such as get() and recycle().
 */
public interface LoadedResource {
}
