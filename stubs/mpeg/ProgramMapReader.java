// Stand-in for ExoPlayer TsExtractor.PmtReader (library not available here): PMT parsing is not rebuilt, so consume() reports that.
package mpeg;

import extractor.TrackOutputs;
import media.ParsableByteArray;
import media.TimestampShifter;

public class ProgramMapReader implements TablePayloadReader {
    public ProgramMapReader(TransportStreamReader streamReader, int pid) {
    }

    @Override
    public void init(TimestampShifter shifter, TrackOutputs outputs, TrackIdSource trackIds) {
    }

    @Override
    public void consume(ParsableByteArray section) {
        throw new UnsupportedOperationException("PMT parsing is not part of this stand-in");
    }
}
