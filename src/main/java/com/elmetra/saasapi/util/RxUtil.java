/*
 * Supplies a transformer that subscribes upstream on the io scheduler and delivers results on the
 * main thread.
 */
package com.elmetra.saasapi.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程执行，结果回到主线程
 */
public class RxUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Each task is posted to a Handler on the main looper; the scheduler is built once and shared.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
