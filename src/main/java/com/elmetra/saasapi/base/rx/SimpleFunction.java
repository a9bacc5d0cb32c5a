/*
 * flatMap step that turns null or empty-list input into an ErrorException stream error before
 * calling the subclass's applyFinal. Those cases therefore arrive downstream as onError instead of
 * as data.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 基类-公共优化
 * <p>
 * 作用：用于简化数据请求所需的基本配置
 */

public abstract class SimpleFunction<T, R> implements Function<T, ObservableSource<R>> {
    @Override
    public ObservableSource<R> apply(T data) {
        if (data == null) {
            return Observable.error(new ErrorException(ErrorType.DATA_NULL_ERROR, "data is null"));
        } else if (data instanceof List && ((List<?>) data).isEmpty()) {
            // The observers read DATA_LIST_NULL_ERROR back through ErrorException.getErrorType().
            return Observable.error(new ErrorException(ErrorType.DATA_LIST_NULL_ERROR, "data is empty"));
        } else {
            return applyFinal(data);
        }
    }

    public abstract ObservableSource<R> applyFinal(T data);
}
