// Stand-in for ExoPlayer Id3Decoder (library not available here): ID3 frame decoding is not rebuilt, so decode() reports that.
package id3;

import filter.FramePredicate;
import metadata.Metadata;

public class Id3Decoder {
    public static final FramePredicate defaultPredicate = new FramePredicate() {
    };
    public Id3Decoder(FramePredicate framePredicate) {
    }

    public Metadata decode(int size, byte[] data) {
        throw new UnsupportedOperationException("ID3 frame decoding is not part of this stand-in");
    }
}
