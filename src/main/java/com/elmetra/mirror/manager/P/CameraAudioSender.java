/*
 * Records microphone PCM on a thread of its own and passes each chunk to an AAC encoder that the
 * constructor starts. The encoder returns each encoded chunk through onEncodeData, which wraps it
 * in a VoicePack and queues it on the UDP client. setVoiceOpen starts and stops the record thread.
 * exit() stops recording, then the encoder, then detaches the client; release() only stops
 * recording and leaves the encoder running.
 */
package com.elmetra.mirror.manager.P;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.io.VoicePack;
import com.elmetra.mirror.manager.media.AACEncoder;
import com.elmetra.mirror.manager.server.SocketAudioUDPClientThread;

/**
 * Camera share sound: the microphone, recorded only while the voice is open, encoded to AAC and
 * sent as voice packs.
 */
public class CameraAudioSender implements IAudioSender {
    final String TAG = CameraAudioSender.class.getName();
    int ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate;
    private SocketAudioUDPClientThread socketClientThread;
    private final AACEncoder aacEncoder;
    /**
     * Volatile so that the record loop and onEncodeData see a close made by setVoiceOpen on
     * another thread.
     */
    private volatile boolean voiceOpen;
    private Thread recordThread;

    public CameraAudioSender(SocketAudioUDPClientThread socketClientThread, int ChannelMode, int EncodeFormat, int ChannelCount,
                             int ByteRate, int SampleRate, MediaProjection mediaProjection) {
        this.socketClientThread = socketClientThread;
        this.ChannelMode = ChannelMode;
        this.EncodeFormat = EncodeFormat;
        this.ChannelCount = ChannelCount;
        this.ByteRate = ByteRate;
        this.SampleRate = SampleRate;
        aacEncoder = new AACEncoder(ChannelCount, ByteRate, SampleRate);
        aacEncoder.setOnEncodeDone(this);
        aacEncoder.start();
    }

    /**
     * Synchronized so that overlapping calls create at most one record thread. Closing both clears
     * the flag and interrupts the thread, and the loop checks both.
     */
    public synchronized void setVoiceOpen(boolean open) {
        voiceOpen = open;
        if (open && recordThread == null) {
            recordThread = new Thread(this::record, "CameraAudioSender");
            recordThread.start();
        } else if (!open && recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void record() {
        // frameSize counts 2 bytes per sample per channel, 4 for stereo. The buffer is cut to a
        // whole number of frames, so 10002 becomes 10000.
        int frameSize = 2 * ChannelCount;
        // getMinBufferSize reports errors as negative values, so taking the max with 8192 also
        // falls back to 8192 in that case.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SampleRate, ChannelMode, EncodeFormat), 8192);
        bufferSize -= bufferSize % frameSize;
        AudioRecord audioRecord = null;
        // If the recorder can't be built or started, it is released and the thread ends without
        // reading anything.
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SampleRate, ChannelMode, EncodeFormat, bufferSize);
            audioRecord.startRecording();
        } catch (Exception e) {
            LogUtil.e(TAG, "no microphone: " + e);
            if (audioRecord != null) audioRecord.release();
            return;
        }
        byte[] buf = new byte[2048];
        while (voiceOpen && !Thread.currentThread().isInterrupted()) {
            int read = audioRecord.read(buf, 0, buf.length);
            if (read > 0) {
                // Each read is copied into an array of exactly read bytes, so the encoder gets
                // only valid samples and buf can be refilled.
                byte[] pcm = new byte[read];
                System.arraycopy(buf, 0, pcm, 0, read);
                inputData(pcm, read, ChannelCount);
            }
        }
        audioRecord.stop();
        audioRecord.release();
    }

    @Override
    public void onEncodeData(byte[] data, int dataSize, int totalLen, long currentStamp) {
        // Read once into a local so the null check and the use see the same reference, even if
        // exit() clears the field. Packs are dropped once the voice is closed.
        SocketAudioUDPClientThread client = socketClientThread;
        if (!voiceOpen || client == null) return;
        byte[] aac = new byte[dataSize];
        System.arraycopy(data, 0, aac, 0, dataSize);
        // voiceType is always 0 from this sender; the timestamp is the one the encoder reports.
        client.putVoicePack(new VoicePack(0, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, currentStamp, aac));
    }

    @Override
    public void exit() {
        // Recording stops first so nothing more reaches the encoder, then the encoder stops, then
        // the client is dropped.
        LogUtil.d(TAG, "退出中");
        setVoiceOpen(false);
        aacEncoder.stop();
        socketClientThread = null;
    }

    @Override
    public void onClose() {
        LogUtil.d(TAG, "退出完成");
    }

    @Override
    public void inputData(byte[] bytes, int read, int channelCount) {
        // The array from record() is already exactly read bytes long, so read and channelCount are
        // not needed here.
        aacEncoder.encode(bytes);
    }

    @Override
    public void release() {
        setVoiceOpen(false);
    }
}
