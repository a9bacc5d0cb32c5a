/*
 * Supplies the language code for requests that need one.
 */
package com.elmetra.saasapi.base;

public interface LanguageCodeControl {
    String getLangCode();
}
