// Stand-in for RxJava Observable (library not available here): subscribeOn, observeOn, subscribe.
package o4;

import disposables.Cancelable;
import observers.ResultObserver;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class b_2 {
    protected abstract void subscribeActual(ResultObserver observer);

    public final void subscribe(ResultObserver observer) {
        subscribeActual(observer);
    }

    public final void c(ResultObserver observer) {
        subscribe(observer);
    }

    // The observer gets onSubscribe on the calling thread; the upstream then runs on the scheduler.
    public final b_2 subscribeOn(f_2 scheduler) {
        b_2 upstream = this;
        return new b_2() {
            @Override
            protected void subscribeActual(ResultObserver observer) {
                // This Cancelable does nothing, so disposing neither drops the scheduled task nor
                // stops upstream, as RxJava's subscribeOn disposable would.
                observer.onSubscribe(new Cancelable() {
                });
                scheduler.schedule(() -> upstream.subscribe(new ResultObserver() {
                    @Override
                    public void onSubscribe(Cancelable cancelable) {
                    }

                    @Override
                    public void onNext(Object value) {
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                }));
            }
        };
    }

    public final b_2 e(f_2 scheduler) {
        return subscribeOn(scheduler);
    }

    public final b_2 observeOn(f_2 scheduler) {
        b_2 upstream = this;
        return new b_2() {
            @Override
            protected void subscribeActual(ResultObserver observer) {
                upstream.subscribe(new ObserveOnObserver(observer, scheduler));
            }
        };
    }

    public final b_2 b(f_2 scheduler) {
        return observeOn(scheduler);
    }

    // Queues the events and hands them to the observer on the scheduler, one at a time and in order.
    private static final class ObserveOnObserver implements ResultObserver {
        private final ResultObserver downstream;
        private final f_2 scheduler;
        private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger pending = new AtomicInteger();

        ObserveOnObserver(ResultObserver downstream, f_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        private void enqueue(Runnable event) {
            queue.offer(event);
            if (pending.getAndIncrement() == 0) {
                scheduler.schedule(this::drain);
            }
        }

        private void drain() {
            do {
                queue.poll().run();
            } while (pending.decrementAndGet() != 0);
        }

        @Override
        public void onSubscribe(Cancelable cancelable) {
            downstream.onSubscribe(cancelable);
        }

        @Override
        public void onNext(Object value) {
            enqueue(() -> downstream.onNext(value));
        }

        @Override
        public void onError(Throwable error) {
            // Waits behind queued items, while RxJava's observeOn by default sends the error at
            // once and drops them.
            enqueue(() -> downstream.onError(error));
        }

        @Override
        public void onComplete() {
            enqueue(downstream::onComplete);
        }
    }
}
