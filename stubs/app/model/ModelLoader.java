// Stand-in for Glide ModelLoader (library not available here).
package app.model;

/**
 * This declares neither handles nor buildLoadData, which Glide's ModelLoader requires of every
 * loader.
 */
public interface ModelLoader {
}
