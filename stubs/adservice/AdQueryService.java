// Stand-in for the Google Mobile Ads query-info service (SDK not available here): the service cannot be reached.
package adservice;

import android.content.Context;
import android.os.Bundle;

import wrapper.ObjectWrapper;

public final class AdQueryService {
    public Context context;

    public Query buildQuery(Context context, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        // Always throws, whereas the ads SDK builds and returns the query.
        throw new IllegalStateException("Ad query service is not available.");
    }

    public static final class Query {
        public ObjectWrapper holder;
    }
}
