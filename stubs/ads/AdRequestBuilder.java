// Stand-in for Google Mobile Ads AdRequest.Builder (SDK not available here): collects the network extras.
package ads;

import android.os.Bundle;

public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int unused) {
    }

    public AdRequestBuilder withExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
