// Stand-in for RxJava Observer (library not available here).
package observers;

import disposables.Cancelable;

public interface ResultObserver {
    void onSubscribe(Cancelable cancelable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
