// Stand-in for RxJava Disposable (library not available here): handle passed to onSubscribe.
package disposables;

/**
 * Declares neither dispose() nor isDisposed(), unlike RxJava's Disposable.
 */
public interface Cancelable {
}
