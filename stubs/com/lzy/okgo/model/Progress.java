/*
 * Stand-in for OkGo's Progress (com.lzy.okgo), which no registry here serves: bytes done and
 * total of a download (totalSize -1 when the server sends no length).
 */
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
