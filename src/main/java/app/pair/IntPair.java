/*
 * Holds two ints compared field by field, so equal pairs match and hash alike and can serve as
 * keys in hash-based collections.
 */
package app.pair;

/**
 * An immutable pair of {@code int}s.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof IntPair) {
            final IntPair that = (IntPair) o;
            return this.first == that.first && this.second == that.second;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For (0, 0) this gives 31 * 16337 = 506447; large fields wrap around silently rather than
        // throwing.
        return 31 * (first + 16337) + second;
    }
}
