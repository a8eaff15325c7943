// Stand-in for Google Mobile Ads RequestConfiguration (SDK not available here): holds the test-device ids.
package ads;

import java.util.List;

public final class InitStatus {
    public InitStatus(List<String> testDeviceIds) {
    }
}
