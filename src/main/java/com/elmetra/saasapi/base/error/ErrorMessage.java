/*
 * Declares a public class with no fields or methods.
 */
package com.elmetra.saasapi.base.error;

public class ErrorMessage {
}
