// Stand-in for ExoPlayer TrackSelectionArray (library not available here).
package selection;

public class SelectionArray {
}
