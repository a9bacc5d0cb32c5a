package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;
import com.elmetra.saasapi.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public class TokenLoader {

    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    private PublishSubject<BaseResponse<Token>> tokenPublishSubject = PublishSubject.create();
    private static TokenLoader instance;

    private TokenLoader() {

    }

    public static synchronized TokenLoader getInstance() {
        if (instance == null) {
            instance = new TokenLoader();
        }
        return instance;
    }

    /**
     * Starts tokenObservable only when no request is in flight. Concurrent callers get the same
     * subject and share its result.
     */
    public synchronized Observable<BaseResponse<Token>> getTokenLocked(Observable<BaseResponse<Token>> tokenObservable){
        if (refreshing.compareAndSet(false, true)) {
            LogUtil.d("No token request, initiate a new token request");
            // The flag clears on the first response or on error so a later failure can start a new
            // request. Each new request gets a fresh subject, since a completed or failed
            // PublishSubject emits nothing to new subscribers.
            tokenPublishSubject = PublishSubject.create();
            tokenObservable.doOnNext(baseResponse -> refreshing.set(false))
                    .doOnError(throwable -> refreshing.set(false))
                    .doOnComplete(() -> refreshing.set(false))
                    .subscribeOn(Schedulers.io())
                    .subscribe(tokenPublishSubject);
        }else {
            LogUtil.d("There is already a token request, just return to wait.");
        }
        return tokenPublishSubject;
    }

    /**
     * Resets the in-flight state. Earlier callers keep the old subject.
     */
    public void unlockToken() {
        refreshing.set(false);
        tokenPublishSubject = PublishSubject.create();
    }

}
