package com.elmetra.base.receiver;

/**
 * Told by NetStateChangeReceiver when the kind of network the phone uses changes.
 */
public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onMobileConnected();

    void onWifiConnected();

    void onEthernetConnected();
}
