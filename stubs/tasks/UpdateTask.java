// Stand-in for a Google Mobile Ads future (SDK not available here).
package tasks;

import java.util.concurrent.CompletableFuture;

public class UpdateTask extends CompletableFuture<Object> {
}
