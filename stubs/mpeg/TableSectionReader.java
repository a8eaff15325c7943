// Stand-in for ExoPlayer SectionReader (library not available here).
package mpeg;

public class TableSectionReader {
    public TableSectionReader(TablePayloadReader payloadReader) {
    }
}
