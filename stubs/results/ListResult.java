// Stand-in for RxJava Observable.fromIterable (library not available here): emits each element, then completes.
package results;

import disposables.Cancelable;
import o4.b_2;
import observers.ResultObserver;

import java.util.ArrayList;

public class ListResult extends b_2 {
    private final ArrayList items;

    public ListResult(ArrayList items) {
        this.items = items;
    }

    @Override
    protected void subscribeActual(ResultObserver observer) {
        observer.onSubscribe(new Cancelable() {
        });
        // Never checks disposal; RxJava stops emitting once disposed.
        for (Object item : items) {
            observer.onNext(item);
        }
        observer.onComplete();
    }
}
