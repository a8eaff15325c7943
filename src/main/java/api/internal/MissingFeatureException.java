/*
 * Unchecked exception carrying the ApiFeature that is absent; its message is "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package api.internal;

import common.ApiFeature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final ApiFeature feature;

    public MissingFeatureException(ApiFeature feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
