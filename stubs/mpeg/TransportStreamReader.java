// Stand-in for ExoPlayer TsExtractor (library not available here): the section readers by PID.
package mpeg;

import android.util.SparseArray;

public class TransportStreamReader {
    public final SparseArray readers = new SparseArray();
    public int remainingPmtCount;
    public final int mode;

    public TransportStreamReader(int mode) {
        this.mode = mode;
    }
}
