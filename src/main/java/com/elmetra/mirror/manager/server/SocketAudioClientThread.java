package com.elmetra.mirror.manager.server;

/**
 * Place of the TCP audio sender (BaseContracts.MIRROR_AUDIO_PORT). Audio goes by UDP
 * (SocketAudioUDPClientThread), so nothing creates one.
 */
public class SocketAudioClientThread extends Thread {
}
