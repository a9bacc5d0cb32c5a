package com.elmetra.dlna.cling.listener;

import com.elmetra.dlna.cling.bean.DeviceInfo;

/**
 * Told on the main thread when DMCManager has selected a renderer, or could not.
 */
public interface DLNADeviceConnectListener {
    int CONNECTED = 1;
    int TYPE_DLNA = 1;
    int ERROR_NO_AVTRANSPORT = -1;

    void onConnect(DeviceInfo info, int state);

    void onDisconnect(DeviceInfo info, int type, int errorCode);
}
