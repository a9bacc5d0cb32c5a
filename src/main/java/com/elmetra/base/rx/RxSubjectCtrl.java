package com.elmetra.base.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件发布: values given to onNext go to whoever subscribed to toSubject().
 */
public class RxSubjectCtrl<T> {
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public Subject<T> toSubject() {
        return subject;
    }

    public void onNext(T value) {
        subject.onNext(value);
    }
}
