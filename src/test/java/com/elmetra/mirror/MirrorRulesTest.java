/*
 * Checks pieces of the mirror protocol without a TV. It covers the byte layout of video and voice
 * packs built by DataPackList and read back by VideoPack and VoicePack, and how DataPackList sorts
 * packs by type and drops them. It also covers the project's AtomicBoolean.weakCompareAndSet, the
 * send-queue limits of SocketProxy and its video variant, and whether SocketUDPAudioServerThread
 * keeps receiving after a malformed datagram.
 */
package com.elmetra.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.io.ByteObjectOutputStream;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VoicePack;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.manager.server.SocketUDPAudioServerThread;
import com.elmetra.mirror.manager.util.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The pack layouts and the drop rules that the mirror jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MirrorRulesTest {
    /**
     * Eight-byte frames with a four-byte start code. The NAL type is in the fifth byte: 0x65 &
     * 0x1f = 5 marks an IDR slice, and 0x41 & 0x1f = 1 a non-IDR slice.
     */
    private static final byte[] IDR = {0, 0, 0, 1, 0x65, 1, 2, 3};
    private static final byte[] P_FRAME = {0, 0, 0, 1, 0x41, 4, 5, 6};

    private static byte[] videoPack(byte[] frames) {
        return DataPackList.Companion.buildVideoPack(new VideoPack(frames, 720, 1280, 5 << 20, 60, 1, 1234, 450, 1));
    }

    private static byte[] voicePack(byte[] aac, long pts) throws Exception {
        return DataPackList.Companion.buildVoicePack(new VoicePack(0, 12, 2, 2, 128000, 44100, pts, aac));
    }

    @Test
    public void packsAreWrittenAndReadBack() throws Exception {
        byte[] video = videoPack(IDR);
        ByteBuffer in = ByteBuffer.wrap(video);
        // Layout shown by these reads: the int at offset 0 is the pack type (1 for video), the int
        // at 36 is the frame length, and the frames start at byte 40. The 8-byte IDR therefore
        // makes a 48-byte pack.
        assertEquals(1, in.getInt(0));
        assertEquals(IDR.length, in.getInt(36));
        assertArrayEquals(IDR, Arrays.copyOfRange(video, 40, video.length));
        VideoPack read = new VideoPack(video);
        // The read-back shows which constructor arguments end up as width, height, timestamp,
        // isLandscape and mirrorType.
        assertEquals(720, read.width);
        assertEquals(1280, read.height);
        assertEquals(1234, read.presentationTimeUs);
        assertEquals(450, read.isLandscape);
        assertEquals(1, read.mirrorType);
        assertArrayEquals(IDR, read.frames);

        // a voice pack is read out of the receiver's whole, reused 5120-byte buffer
        byte[] aac = MirrorKit.aacFrames().get(1);
        // Pads the voice pack to 5120 bytes and fills everything past the 40-byte header and the
        // AAC data with 0x7f. The frames can then only come back intact if VoicePack honours the
        // length field rather than the buffer size.
        byte[] datagram = Arrays.copyOf(voicePack(aac, 99), 5120);
        Arrays.fill(datagram, 40 + aac.length, 5120, (byte) 0x7f);
        assertEquals(2, ByteBuffer.wrap(datagram).getInt(0));
        VoicePack voice = new VoicePack(datagram);
        assertEquals(44100, voice.SampleRate);
        assertEquals(99, voice.presentationTimeUs);
        assertArrayEquals(aac, voice.frames);

        // the first int picks the list; another type is dropped
        DataPackList list = new DataPackList(false, true);
        list.putDataPack(video);
        list.putDataPack(datagram);
        byte[] other = video.clone();
        // Setting byte 3 makes the big-endian type int 3, so neither list accepts this pack.
        other[3] = 3;
        list.putDataPack(other);
        assertEquals(1, list.getVideoPackList().size());
        assertEquals(1, list.getAudioPackList().size());
    }

    @Test
    public void weakCompareAndSetAnswersFalseWhenTheValueDiffers() throws Exception {
        AtomicBoolean flag = new AtomicBoolean(true);
        // The flag holds true, so expecting false must fail on the other thread; the result is
        // collected within 5 s.
        assertFalse(CompletableFuture.supplyAsync(() -> flag.weakCompareAndSet(false, true)).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void sendQueuesDropOldestOrUntilAKeyFrame() throws Exception {
        SocketProxy plain = new SocketProxy("127.0.0.1", 1);
        // Sends 301 one-byte buffers holding 0 to 300. The queue keeps 300 and its head is 1, so
        // the oldest buffer, 0, was the one dropped.
        for (int i = 0; i <= 300; i++) plain.send(new byte[]{(byte) i}, 1);
        BlockingQueue<byte[]> queue = ReflectionHelpers.getField(plain, "sendBuffer");
        assertEquals(300, queue.size());
        assertEquals(1, queue.peek()[0]);

        // the video proxy, once full, drops until an IDR/SPS/PPS frame fits
        Class<?> type = Class.forName("com.elmetra.mirror.manager.MirrorManager$VideoSocketProxy");
        SocketProxy video = (SocketProxy) ReflectionHelpers.callConstructor(type,
                ReflectionHelpers.ClassParameter.from(String.class, "127.0.0.1"), ReflectionHelpers.ClassParameter.from(int.class, 1));
        byte[] p = ByteObjectOutputStream.buildProtocol(videoPack(P_FRAME)).array();
        byte[] idr = ByteObjectOutputStream.buildProtocol(videoPack(IDR)).array();
        // 301 P-frame sends also leave 300 in the queue. After clearSendBuffer, a P frame is still
        // refused (0 queued), an IDR is accepted, and the next P frame follows it (2 queued, IDR
        // at the head).
        for (int i = 0; i <= 300; i++) video.send(p, p.length);
        queue = ReflectionHelpers.getField(video, "sendBuffer");
        assertEquals(300, queue.size());
        video.clearSendBuffer();
        video.send(p, p.length);
        assertEquals(0, queue.size());
        video.send(idr, idr.length);
        video.send(p, p.length);
        assertEquals(2, queue.size());
        assertArrayEquals(idr, queue.peek());
    }

    @Test
    public void receiveListsDropUntilAKeyFrameOrTrimTheOldestVoice() throws Exception {
        DataPackList list = new DataPackList(false, true);
        byte[] p = videoPack(P_FRAME);
        // 200 P packs fill the list. The 201st empties it and stays; the 202nd is dropped, leaving
        // 1. An IDR then ends drop mode, and it and the next P frame are kept, giving 3.
        for (int i = 0; i < 200; i++) list.putDataPack(p);
        list.putDataPack(p); // full: emptied, this one kept, then drop mode
        list.putDataPack(p);
        assertEquals(1, list.getVideoPackList().size());
        list.putDataPack(videoPack(IDR));
        list.putDataPack(p);
        assertEquals(3, list.getVideoPackList().size());

        // voice: at 75 % of 20000 the oldest 2000 go
        for (int i = 0; i < 15001; i++) list.putDataPack(voicePack(P_FRAME, i));
        assertEquals(13001, list.getAudioPackList().size());
        assertEquals(2000, ((VoicePack) list.getVoicePack()).presentationTimeUs);
    }

    @Test
    public void aBadVoiceDatagramDoesNotStopTheVoiceReceiver() throws Exception {
        DataPackList list = new DataPackList(false, true);
        // A real UDP voice server on port 42515 that feeds the list.
        SocketUDPAudioServerThread server = new SocketUDPAudioServerThread(42515);
        server.setDataPackList(list);
        server.start();
        try (DatagramSocket tv = new DatagramSocket()) {
            byte[] bad = voicePack(P_FRAME, 1);
            // Writes a frame length of 9999 into the length field at offset 36, past the end of
            // the datagram.
            ByteBuffer.wrap(bad).putInt(36, 9999); // a length past the datagram
            byte[] good = voicePack(P_FRAME, 2);
            for (byte[] b : new byte[][]{bad, good}) {
                tv.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), 42515));
                // The 100 ms gap keeps the bad datagram ahead of the good one.
                Thread.sleep(100);
            }
            // Only the good pack may arrive, so the list must hold exactly one.
            MirrorKit.waitFor("the good pack", () -> list.getAudioPackList().size() == 1);
            VoicePack pack = (VoicePack) list.getVoicePack();
            assertNotNull(pack);
            assertEquals(2, pack.presentationTimeUs);
        } finally {
            // exit runs in finally, so the port is released even when an assertion fails.
            server.exit();
        }
    }
}
