package com.bradelin.nft.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * A repeating timer on RxJava 1. The callback runs on the main thread, so it may touch views.
 * One RxTimer runs one interval at a time; cancel stops it.
 */
public class RxTimer {

    private Subscription subscription;

    /**
     * Calls action every `milliseconds` ms with the tick number 0, 1, 2, … until cancel. With 1000
     * the number counts whole seconds since the start; with 1 it counts milliseconds. Starting a
     * new interval stops the one running.
     */
    public void interval(long milliseconds, final RxAction action) {
        cancel();
        // Ticks are produced on the main thread itself rather than passed through observeOn, whose
        // small buffer could overflow with 1 ms ticks while the main thread is busy.
        subscription = Observable.interval(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        if (action != null) {
                            action.action(number);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Stops the running interval; does nothing when none runs.
     */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    public interface RxAction {
        void action(long number);
    }
}
