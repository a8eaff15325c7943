// Stand-in for an ExoPlayer parsing exception (library not available here).
package exceptions;

import java.io.IOException;

public class SeekException extends IOException {
}
