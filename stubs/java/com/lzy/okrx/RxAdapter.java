/*
 * Stand-in for okrx 0.1.x com.lzy.okrx.RxAdapter (OkGo's RxJava 1 adapter; no registry serves it).
 * Own code: the Observable sends the request when subscribed, on an RxJava io thread (callers only
 * add observeOn), emits the converted answer once and completes, or reports the error.
 * Unsubscribing cancels the request.
 */
package com.lzy.okrx;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class RxAdapter<T> implements CallAdapter<Observable<T>> {

    public static <T> CallAdapter<Observable<T>> create() {
        return new RxAdapter<T>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Observable<T> adapt(final Call<R> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        call.cancel();
                    }
                }));
                T value;
                try {
                    value = (T) call.execute();
                } catch (Throwable e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
