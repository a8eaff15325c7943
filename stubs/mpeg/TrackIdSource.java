// Stand-in for ExoPlayer TsPayloadReader.TrackIdGenerator (library not available here).
package mpeg;

public interface TrackIdSource {
}
