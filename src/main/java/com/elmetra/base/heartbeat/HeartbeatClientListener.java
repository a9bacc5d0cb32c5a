/*
 * Callbacks for hearing a host's heartbeat and for losing that host.
 */
package com.elmetra.base.heartbeat;

public interface HeartbeatClientListener {

    /** 设备在线，收到心跳包*/
    void onBeat(String hostname);

    /** 设备离线*/
    void onClosed(String hostname);
}
