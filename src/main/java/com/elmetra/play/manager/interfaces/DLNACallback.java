/*
 * Reports a task's success or failure with a message string.
 */
package com.elmetra.play.manager.interfaces;

public interface DLNACallback {
     void onTaskSuccess(String msg);

     void onTaskFail(String msg);
}
