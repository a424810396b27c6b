package com.norrolio.l4_clean.base;

import com.norrolio.l4_clean.model.HttpModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps the server's answers for the screens.
 */
public class RxHelper {

    /**
     * Emits the data of a successful answer; any other status becomes an error whose message is
     * the server's message. The request runs on the io scheduler and the results arrive on the
     * main thread.
     */
    public static <T> Observable.Transformer<HttpModel<T>, T> handleResult() {
        return new Observable.Transformer<HttpModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpModel<T>> source) {
                return source.flatMap(new Func1<HttpModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpModel<T> model) {
                        if (model.getStatus() == HttpModel.SUCCESS) {
                            return Observable.just(model.getData());
                        }
                        return Observable.error(new Exception(model.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
