package com.xuhao.didi.core.iocore.interfaces;

import java.io.Serializable;

/**
 * Stand-in for OkSocket's state sender (the library is not served): the reader reports its
 * actions through it.
 */
public interface IStateSender {
    void sendBroadcast(String action, Serializable serializable);

    void sendBroadcast(String action);
}
