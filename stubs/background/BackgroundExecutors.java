// Stand-in for the Google Mobile Ads background executor holder (SDK not available here).
package background;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
