/*
 * Callbacks for a socket connection: connected to an ip and port, disconnected, or failed with an
 * IOException.
 */
package com.elmetra.mirror.view.interfaces;

import java.io.IOException;

public interface ISocketListener {
    void onConnected(String ip, int port);

    void onDisconnected();

    void onConnectFail(String ip, int port, IOException ioException);
}
