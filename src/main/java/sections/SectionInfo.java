/*
 * Mutable holder for the touched side-bar section index, passed to SectionListener.
 */
package sections;

/**
 * The side-bar section under the finger; index is -1 when the touch is outside every section.
 */
public class SectionInfo {
    public int index;

    public SectionInfo(int index) {
        this.index = index;
    }
}
