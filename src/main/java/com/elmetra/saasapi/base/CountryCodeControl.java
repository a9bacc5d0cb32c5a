/*
 * Supplies the country code for requests that need one.
 */
package com.elmetra.saasapi.base;

public interface CountryCodeControl {
    String getCountryCode();
}
