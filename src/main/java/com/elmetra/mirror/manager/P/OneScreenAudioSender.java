/*
 * Captures audio from a MediaProjection, encodes it to AAC and queues each encoded chunk as a
 * VoicePack on a UDP client thread. The constructor starts the encoder before recording begins, so
 * the encoder is already running when capture starts. The stream settings given to the constructor
 * are kept and stamped onto every outgoing pack.
 */
package com.elmetra.mirror.manager.P;

import android.media.projection.MediaProjection;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.io.VoicePack;
import com.elmetra.mirror.manager.media.AACEncoder;
import com.elmetra.mirror.manager.media.audio.AudioCapture;
import com.elmetra.mirror.manager.server.SocketAudioUDPClientThread;

public class OneScreenAudioSender implements IAudioSender {
    final String TAG = OneScreenAudioSender.class.getName();
    private final AudioCapture audioCapture;
    int ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate;
    private SocketAudioUDPClientThread socketClientThread;
    private AACEncoder aacEncoder;

    public OneScreenAudioSender(SocketAudioUDPClientThread socketClientThread, int ChannelMode, int EncodeFormat, int ChannelCount, int ByteRate, int SampleRate, MediaProjection mediaProjection) {
        this.socketClientThread = socketClientThread;
        this.ChannelMode = ChannelMode;
        this.EncodeFormat = EncodeFormat;
        this.ChannelCount = ChannelCount;
        this.ByteRate = ByteRate;
        this.SampleRate = SampleRate;
        aacEncoder = new AACEncoder(ChannelCount, ByteRate, SampleRate);
        aacEncoder.setOnEncodeDone(this);
        aacEncoder.start();

        audioCapture = new AudioCapture();
        audioCapture.startRecording(mediaProjection, this);

    }

    @Override
    public void onEncodeData(byte[] data, int dataSize, int totalLen, long currentStamp) {
        byte[] h264 = new byte[data.length];
        System.arraycopy(data, 0, h264, 0, data.length);
        VoicePack voicePack = new VoicePack(0, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, currentStamp, h264);
        // Reads the field once into a local, so exit or onClose clearing it between the null check
        // and the call cannot cause a null dereference.
        SocketAudioUDPClientThread client = socketClientThread;
        if (client != null) {
            client.putVoicePack(voicePack);
        }

    }

    @Override
    public void exit() {
        LogUtil.d(TAG, "退出中");
        // Stops capture before the encoder, then detaches the client so later encoder output is
        // dropped rather than queued.
        audioCapture.onDestroy();
        aacEncoder.stop();
        socketClientThread = null;
    }

    @Override
    public void onClose() {
        socketClientThread = null;
        LogUtil.d(TAG, "退出完成");
    }

    @Override
    public void inputData(byte[] bytes, int read, int channelCount) {
        aacEncoder.encode(bytes);
    }

    /**
     * Same teardown as exit, but keeps the client reference.
     */
    @Override
    public void release() {
        audioCapture.onDestroy();
        aacEncoder.stop();
    }
}
