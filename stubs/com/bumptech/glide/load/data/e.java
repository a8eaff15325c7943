// Stand-in for Glide DataFetcher (library not available here).
package com.bumptech.glide.load.data;

/**
 * Declares none of the load, cleanup or cancel methods that Glide's DataFetcher has.
 */
public interface e {
}
