// Stand-in for Glide ResourceTranscoder (library not available here).
package transcode;

import engine.LoadedResource;
import options.LoadOptions;

public interface Transcoder {
    LoadedResource transform(LoadedResource resource, LoadOptions options);
}
