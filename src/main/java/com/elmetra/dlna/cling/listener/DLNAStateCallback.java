/*
 * Receives connect and disconnect events, plus a result string with a message.
 */
package com.elmetra.dlna.cling.listener;

public interface DLNAStateCallback {
    public void onConnected();
    public void onDisconnected();
    public void onResult(String result, String msg);
}
