/*
 * Used as a flatMap step between two requests. A failed response is passed on as a BaseResponse of
 * the next type, and missing or empty data becomes an ErrorException. Otherwise the data goes to
 * applyFinal, which builds the next request.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 基类-链式请求
 * <p>
 * 作用：上一个请求成功且有数据时才用其数据发起下一个请求（applyFinal）；失败的响应原样传下，空数据转为 ErrorException
 */
public abstract class BaseFunction<T, R> implements Function<BaseResponse<T>, ObservableSource<BaseResponse<R>>> {
    @Override
    public ObservableSource<BaseResponse<R>> apply(BaseResponse<T> response) {
        if (response.getErrorCode() != 0) {
            // 错误码原样传下去，令牌失效时 InvalidTokenFunction 才能刷新重发
            BaseResponse<R> failed = new BaseResponse<>();
            // Only the code and message are copied; data stays null in the forwarded response.
            failed.setErrorCode(response.getErrorCode());
            failed.setErrorMsg(response.getErrorMsg());
            return Observable.just(failed);
        }
        T data = response.getData();
        if (data == null) {
            return Observable.error(new ErrorException(ErrorType.DATA_NULL_ERROR, "data is null"));
        } else if (data instanceof List && ((List<?>) data).isEmpty()) {
            return Observable.error(new ErrorException(ErrorType.DATA_LIST_NULL_ERROR, "data is empty"));
        }
        return applyFinal(data);
    }

    /**
     * 仅在数据非空时调用
     */
    public abstract ObservableSource<BaseResponse<R>> applyFinal(T data);
}
