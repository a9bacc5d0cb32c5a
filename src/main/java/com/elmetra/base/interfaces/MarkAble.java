/*
 * Declares one method that returns a string tag for an instance.
 */
package com.elmetra.base.interfaces;

public interface MarkAble {
    String getInstanceTag();
}
