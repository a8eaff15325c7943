// Stand-in for ExoPlayer SectionPayloadReader (library not available here).
package mpeg;

import extractor.TrackOutputs;
import media.ParsableByteArray;
import media.TimestampShifter;

public interface TablePayloadReader {
    void init(TimestampShifter shifter, TrackOutputs outputs, TrackIdSource trackIds);

    void consume(ParsableByteArray section);
}
