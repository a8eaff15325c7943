// Stand-in for SegmentedButtonGroup.OnPositionChangedListener (library not available here): showTab gets the newly selected position.
package tabs;

public interface TabSelectionListener {
    void showTab(int position);
}
