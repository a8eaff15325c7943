/*
 * Two boolean queries: whether something is enabled and whether it is ready.
 */
package checks;

public interface StateChecks {
    boolean isEnabled();

    boolean isReady();
}
