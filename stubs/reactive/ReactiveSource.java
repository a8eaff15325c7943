// Stand-in for RxJava Observable.just(value) with flatMap (library not available here).
package reactive;

import disposables.Cancelable;
import functions.ResultFunction;
import o4.b_2;
import observers.ResultObserver;

public class ReactiveSource extends b_2 {
    private final Object value;

    public ReactiveSource(int value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(ResultObserver observer) {
        // The Cancelable passed on is empty, so nothing here can stop the emission, unlike the
        // disposable RxJava's just hands out.
        observer.onSubscribe(new Cancelable() {
        });
        observer.onNext(value);
        observer.onComplete();
    }

    // The mapper's result is flattened when it is an Observable (e.g. ListResult) and emitted as is otherwise.
    public b_2 map(ResultFunction mapper) {
        ReactiveSource upstream = this;
        return new b_2() {
            @Override
            protected void subscribeActual(ResultObserver observer) {
                upstream.subscribe(new FlatMapObserver(observer, mapper));
            }
        };
    }

    public b_2 then(ResultFunction mapper) {
        return map(mapper);
    }

    public b_2 a(ResultFunction mapper) {
        return map(mapper);
    }

    private static final class FlatMapObserver implements ResultObserver {
        private final ResultObserver downstream;
        private final ResultFunction mapper;
        private boolean failed;

        FlatMapObserver(ResultObserver downstream, ResultFunction mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Cancelable cancelable) {
            downstream.onSubscribe(cancelable);
        }

        @Override
        public void onNext(Object item) {
            Object result;
            try {
                result = mapper.apply(item);
                if (result == null) {
                    throw new NullPointerException("The mapper returned a null value");
                }
            } catch (Throwable error) {
                onError(error);
                return;
            }
            if (!(result instanceof b_2)) {
                downstream.onNext(result);
                return;
            }
            FlatMapObserver outer = this;
            ((b_2) result).subscribe(new ResultObserver() {
                @Override
                public void onSubscribe(Cancelable cancelable) {
                }

                @Override
                public void onNext(Object inner) {
                    if (!outer.failed) {
                        outer.downstream.onNext(inner);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    outer.onError(error);
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @Override
        public void onError(Throwable error) {
            if (!failed) {
                failed = true;
                downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // Completion goes on as soon as the upstream completes, and inner completions are
            // ignored, whereas RxJava's flatMap waits for every inner source to complete.
            if (!failed) {
                downstream.onComplete();
            }
        }
    }
}
