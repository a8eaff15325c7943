// Stand-in for ExoPlayer ExtractorInput (library not available here).
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Lacks ExtractorInput's read, skip and peek methods and the allowEndOfInput variants of the fully
 * methods.
 */
public interface InputSource {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException;

    void skipFully(int length) throws EOFException, InterruptedIOException;

    void resetPeekPosition();

    void advancePeekPosition(int length) throws IOException;
}
