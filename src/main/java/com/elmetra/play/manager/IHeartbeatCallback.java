/*
 * Link-state callback for a device; DLNAHeartbeatManager calls onConnected and onDisconnected.
 */
package com.elmetra.play.manager;

import com.elmetra.dlna.cling.bean.DeviceInfo;

public interface IHeartbeatCallback {
    void onConnected(DeviceInfo mDevice);
    void onConnectFail();
    void onDisconnected();

}
