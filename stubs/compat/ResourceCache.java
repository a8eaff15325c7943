// Stand-in for AndroidX ResourcesCompat's per-thread TypedValue cache (library not available here).
package compat;

import android.util.TypedValue;

public final class ResourceCache {
    public static final ThreadLocal<TypedValue> threadValues = new ThreadLocal<>();
}
