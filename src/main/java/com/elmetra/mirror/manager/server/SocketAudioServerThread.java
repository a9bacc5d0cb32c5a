package com.elmetra.mirror.manager.server;

/**
 * Place of the TCP audio receiver (BaseContracts.MIRROR_AUDIO_PORT). Audio arrives by UDP
 * (SocketUDPAudioServerThread), so nothing creates one; the player still tells it when it closes.
 */
public class SocketAudioServerThread extends Thread {

    public static void onActivityFinish() {
    }

    public void exit() {
        interrupt();
    }
}
