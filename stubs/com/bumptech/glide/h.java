// Stand-in for Glide Registry.NoModelLoaderAvailableException (library not available here).
package com.bumptech.glide;

public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }
}
