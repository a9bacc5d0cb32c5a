/*
 * Checked exception for a rejected token; it carries no message or cause.
 */
package com.elmetra.saasapi.base.token;

public class InvalidTokenException extends Exception {
    public InvalidTokenException() {
        super();
    }
}
