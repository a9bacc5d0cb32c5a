/*
 * Declares a single callback that receives an integer message code.
 */
package com.elmetra.base.interfaces;

public interface IEventListener {
    void dispatchMessage(int msg);
}
