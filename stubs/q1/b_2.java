// Stand-in for Glide ApplicationVersionSignature (library not available here): package name to version key.
package q1;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();
}
