/*
 * Contract for audio senders that take raw audio in, receive encoded data back, and shut down.
 */
package com.elmetra.mirror.manager.P;

public interface IAudioSender {

    void onEncodeData(byte[] data, int dataSize, int totalLen, long currentStamp);

    void exit();

    void onClose();

    void inputData(byte[] bytes, int read, int channelCount);

     void release();
}
