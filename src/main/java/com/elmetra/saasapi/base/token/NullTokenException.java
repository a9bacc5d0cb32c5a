/*
 * Checked exception raised when no token is stored; it has no message.
 */
package com.elmetra.saasapi.base.token;

public class NullTokenException extends Exception {
    public NullTokenException() {
        super();
    }
}
