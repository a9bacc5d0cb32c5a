/*
 * Carries an ErrorType alongside the message, so handlers can tell error kinds apart without
 * parsing text.
 */
package com.elmetra.saasapi.base.error;

/**
 * 带错误类型的受检异常。观察者先判断 RuntimeException，所以这里必须继承 Exception
 */
public class ErrorException extends Exception {

    private final ErrorType errorType;

    public ErrorException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
