/*
 * Maps an integer error code to its ErrorType constant by comparing it with each candidate's
 * getValue() in turn.
 */
package com.elmetra.saasapi.base.error;

public class ErrorTypeConverter {
    public static ErrorType convertErrorCode(int errorCode) {
        // This default is returned when the code matches none of the five constants checked below.
        // If two constants shared a value, the earlier branch would win.
        ErrorType errorType = ErrorType.UNKNOWN_CODE_ERROR;
        if (errorCode == ErrorType.INTERNAL_SERVER_ERROR.getValue()) {
            errorType = ErrorType.INTERNAL_SERVER_ERROR;
        } else if (errorCode == ErrorType.TOKEN_IS_INVALID.getValue()) {
            errorType = ErrorType.TOKEN_IS_INVALID;
        } else if (errorCode == ErrorType.ILLEGAL_ARGUMENT_ERROR.getValue()) {
            errorType = ErrorType.ILLEGAL_ARGUMENT_ERROR;
        } else if (errorCode == ErrorType.MAC_CHECK_FAILED.getValue()) {
            errorType = ErrorType.MAC_CHECK_FAILED;
        } else if (errorCode == ErrorType.USER_TOKEN_IS_INVALID.getValue()) {
            errorType = ErrorType.USER_TOKEN_IS_INVALID;
        }
        return errorType;
    }
}
