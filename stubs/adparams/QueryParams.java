// Stand-in for Google Mobile Ads query-info request params (SDK not available here).
package adparams;

import java.util.TreeMap;

public final class QueryParams {
    public Object query;
    public Object pubId;
    public Object appVersion;
    public Object extraParams = new TreeMap<String, String>();
}
