/*
 * Checked exception raised when the user token is missing; it carries no message.
 */
package com.elmetra.saasapi.base.token;

public class NullUserTokenException extends Exception {
    public NullUserTokenException() {
        super();
    }
}
