// Stand-in for Google Mobile Ads InitializationStatus (renamed; SDK not available here): r() is the adapter status map.
package t2;

import java.util.Map;

public interface a_2 {
    Map r();
}
