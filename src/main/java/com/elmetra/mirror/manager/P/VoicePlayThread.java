/*
 * Plays received AAC audio on its own loop thread. Each pass takes the pack held back last time,
 * or else polls DataPackList, and rebuilds the decoder and track if needed. It then asks SyncUtil
 * whether to wait, play or drop the pack, and feeds the decoder, whose onDecodeData callback
 * writes PCM to the track. needInit is volatile so reset() can be called from another thread.
 */
package com.elmetra.mirror.manager.P;

import android.media.AudioManager;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.io.VoicePack;
import com.elmetra.mirror.manager.io.VoicePackPool;
import com.elmetra.mirror.manager.media.AACDecoder;
import com.elmetra.mirror.manager.media.MyAudioTrack;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.manager.server.SyncUtil;
import com.xuhao.didi.socket.common.interfaces.basic.AbsLoopThread;

/**
 * Loop thread that takes voice packs from a DataPackList, keeps them in step with the video
 * (SyncUtil), decodes the AAC and plays the PCM. The decoder and track are rebuilt on the first
 * pack, after reset(), and when the audio format changes.
 */
public class VoicePlayThread extends AbsLoopThread implements IDecode {
    public static final String TAG = VoicePlayThread.class.getName();
    private final DataPackList inputdata;
    private AACDecoder aacDecoder;
    private MyAudioTrack audioTrack;
    /** A pack that came too early for the video, tried again on the next pass. */
    private VoicePack waiting;
    private volatile boolean needInit = true;
    private int voiceType, channelMode, encodeFormat, channelCount, sampleRate;

    public VoicePlayThread(DataPackList inputdata) {
        super("VoicePlayThread");
        this.inputdata = inputdata;
    }

    @Override
    public void beforeLoop() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
    }

    @Override
    protected void runInLoopThread() throws Exception {
        // A held pack comes first so the order is kept. Clearing waiting right away means a pack
        // is held for one pass only, unless SyncUtil says WAIT again.
        VoicePack pack = waiting != null ? waiting : (VoicePack) inputdata.getVoicePack();
        waiting = null;
        if (pack == null) {
            // Sleeps 5 ms instead of spinning on an empty list.
            Thread.sleep(5);
            return;
        }
        // ByteRate is not compared, so a change in it alone keeps the current decoder and track.
        if (needInit || pack.SampleRate != sampleRate || pack.ChannelMode != channelMode
                || pack.ChannelCount != channelCount || pack.EncodeFormat != encodeFormat) {
            // Stored before init() because init passes this field, not a parameter, to the track.
            voiceType = pack.voiceType;
            init(pack.ChannelMode, pack.EncodeFormat, pack.ChannelCount, pack.ByteRate, pack.SampleRate, pack.frames.length);
        }
        // There are three outcomes. WAIT holds the pack and retries after 5 ms without recycling
        // it; FINISH decodes it; any other action drops it without playing it.
        int action = SyncUtil.Companion.getSyncAction(pack.frames, pack.presentationTimeUs);
        if (action == SyncUtil.SYNC_ACTION_WAIT) {
            waiting = pack;
            Thread.sleep(5);
            return;
        }
        if (action == SyncUtil.SYNC_ACTION_FINISH) {
            aacDecoder.decode(pack.frames, pack.presentationTimeUs);
        }
        // Every pack that is not held goes back to the pool, whether it was decoded or dropped.
        VoicePackPool.recycle(pack);
    }

    @Override
    public void init(int ChannelMode, int EncodeFormat, int ChannelCount, int ByteRate, int SampleRate, int TotalLen) {
        // The old decoder and track are released before new ones are built, so a format change
        // replaces rather than adds a player.
        releasePlayer();
        channelMode = ChannelMode;
        encodeFormat = EncodeFormat;
        channelCount = ChannelCount;
        sampleRate = SampleRate;
        // The decoder reports PCM through onDecodeData on this object, which writes it to the
        // track built next.
        aacDecoder = new AACDecoder(SampleRate, ChannelCount, this);
        audioTrack = new MyAudioTrack(voiceType, SampleRate, ChannelMode, EncodeFormat, AudioManager.STREAM_MUSIC);
        audioTrack.init();
        needInit = false;
    }

    @Override
    public void onDecodeData(byte[] pcm, int size, int totalLen, long pts) {
        audioTrack.playAudioTrack(pcm, 0, size, pts);
    }

    @Override
    public void onClose() {
        LogUtil.d(TAG, "decoder closed");
    }

    private void releasePlayer() {
        if (aacDecoder != null) aacDecoder.release();
        aacDecoder = null;
        if (audioTrack != null) audioTrack.release();
        audioTrack = null;
    }

    @Override
    protected void loopFinish(Exception e) {
        // Runs when the loop ends, so stopping through exit() also frees the decoder and track.
        releasePlayer();
    }

    /** Rebuilds the decoder and track on the next pack. */
    public void reset() {
        // Only sets the flag; the rebuild happens on the loop thread when the next pack arrives.
        needInit = true;
    }

    public void exit() {
        shutdown();
    }
}
