// Stand-in for ExoPlayer SectionReader (library not available here): hands table sections to its payload reader.
package mpeg;

public class TableSectionReader {
    public final TablePayloadReader payloadReader;

    public TableSectionReader(TablePayloadReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}
