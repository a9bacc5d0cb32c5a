/*
 * Supplies a dp value string to whoever consumes this interface.
 */
package com.elmetra.saasapi.base;

public interface DpValueControl {
    String getDpValue();
}
