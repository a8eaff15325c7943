// Stand-in for an unidentified library interface that WrapperAdapter implements (library not available here).
package scroll;

public interface ScrollCheck {
}
