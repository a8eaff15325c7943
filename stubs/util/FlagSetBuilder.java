// Stand-in for ExoPlayer FlagSet.Builder (library not available here): collects event flags.
package util;

import java.util.TreeSet;

public class FlagSetBuilder {
    private final TreeSet<Integer> flags = new TreeSet<>();

    public void add(int flag) {
        flags.add(flag);
    }

    /**
     * Returns a sorted int array rather than the FlagSet that ExoPlayer's builder builds.
     */
    public Object build() {
        return flags.stream().mapToInt(Integer::intValue).toArray();
    }
}
