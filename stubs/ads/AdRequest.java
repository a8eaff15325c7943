// Stand-in for Google Mobile Ads AdRequest (SDK not available here): a holds the request's network extras.
package ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle a;

    public AdRequest(AdRequestBuilder builder) {
        this.a = new Bundle(builder.extras);
    }
}
