/*
 * Stand-in for Tiny's file callback (com.zxy.tiny), which no registry here serves.
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    /** Runs on the main thread; outfile is the written file, t the failure's cause. */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
