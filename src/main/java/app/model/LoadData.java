/*
 * Holds what one load needs: a cache key and a data fetcher, plus a fallback list that is always
 * the shared empty list. Each value goes through a not-null check before it is stored in its final
 * field.
 */
package app.model;

import java.util.Collections;
import java.util.List;

import options.CacheKey;
import util.Checks;

public final class LoadData {
    public final List fallbacks;
    public final com.bumptech.glide.load.data.e dataFetcher;
    public final CacheKey key;

    public LoadData(CacheKey key, com.bumptech.glide.load.data.e fetcher) {
        List emptyFallbacks = Collections.EMPTY_LIST;
        Checks.checkNotNull("Argument must not be null", key);
        this.key = key;
        Checks.checkNotNull("Argument must not be null", emptyFallbacks);
        this.fallbacks = emptyFallbacks;
        Checks.checkNotNull("Argument must not be null", fetcher);
        this.dataFetcher = fetcher;
    }
}
