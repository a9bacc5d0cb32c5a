/*
 * Runs MirrorManager's camera share against a TvMirrorReceiver on loopback ports 42503 and 42505.
 * Start and stop go through one single-thread executor. The test waits for the callback's
 * onSurface and for MirrorManager's static audioSender and videoSender fields to be filled. It
 * then feeds H.264 and AAC buffers straight to those senders and reads the packs the receiver
 * decodes. It checks frame size, mirror type, rotation and the voice switch. It also checks that a
 * lens switch (stop with true, then start again) replaces only the video sender and keeps the
 * connection, and that a stop with false closes it.
 */
package com.elmetra.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.util.Size;
import android.view.Surface;

import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.manager.P.IAudioSender;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;
import com.elmetra.stub.tv.mirror.MirrorPack;
import com.elmetra.stub.tv.mirror.TvMirrorReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Camera sharing as Camera2ShareActivity runs it: start and stop on its single worker thread. */
@RunWith(RobolectricTestRunner.class)
public class CameraShareTest {
    /**
     * Because there is one thread, start and stop calls run in the order they are submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private TvMirrorReceiver tv;

    @After
    public void stop() {
        // tv is set inside the test; stopping it here frees the ports for later tests.
        tv.stop();
    }

    private static Object sender(String name) {
        // Reads a private static field of MirrorManager by name; it is null until startSendServer
        // has built that sender.
        return ReflectionHelpers.getStaticField(MirrorManager.class, name);
    }

    @Test
    public void cameraFramesAndSwitchedSoundReachTheTv() throws Exception {
        tv = new TvMirrorReceiver(42503, 42505);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CountDownLatch surfaceHandedOver = new CountDownLatch(1);
        IVideoMirrorCallback callback = new IVideoMirrorCallback() {
            @Override
            public void socketDisconnected() {
            }

            @Override
            public void onSurface(Surface encodeSurface) {
                surfaceHandedOver.countDown();
            }
        };
        executor.execute(() -> {
            // The type is set before the server starts; the packs the TV receives are then
            // expected to carry mirror type 1.
            MirrorManager.setCurrMirrorType(2);
            MirrorManager.startSendServer(app, "127.0.0.1", 42503, new Size(1280, 720), false, callback);
        });
        // onSurface fires once the encoder surface exists; waiting up to 5 s for it keeps frames
        // from being fed before the server is up.
        assertTrue(surfaceHandedOver.await(5, TimeUnit.SECONDS));
        MirrorKit.waitFor("the senders", () -> sender("audioSender") != null && sender("videoSender") != null);

        List<byte[]> h264 = MirrorKit.h264Buffers();
        AVideoSender video = (AVideoSender) sender("videoSender");
        // Buffer 0 is the SPS+PPS config and buffer 1 the first frame, with timestamps 1000 and
        // 1033.
        video.onH264(h264.get(0), 1, 1000);
        // The rotation changes between the two sends, so only the second pack should carry the
        // extra 180.
        MirrorManager.setVideoRotation(180); // the orientation sensor
        video.onH264(h264.get(1), 1, 1033);
        // The receiver queues packs in arrival order, so first is the config buffer and second is
        // the frame.
        MirrorPack first = tv.video.poll(5, TimeUnit.SECONDS);
        MirrorPack second = tv.video.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(h264.get(1), second.data);
        assertEquals(1280, first.width());
        assertEquals(720, first.height());
        assertEquals(1, first.mirrorType());
        assertEquals(360, first.rotation()); // no sensor reading yet: rotation 0, +360 marks the camera
        // 360 for the camera plus the 180 set above gives 540.
        assertEquals(360 + 180, second.rotation());

        // the sound button: nothing goes out while it is off
        IAudioSender audio = (IAudioSender) sender("audioSender");
        // Frame 1 of the AAC stream is sent twice with the same arguments: first with voice off,
        // when 300 ms of silence must follow, then with voice on, when the receiver must get
        // exactly these bytes.
        byte[] aac = MirrorKit.aacFrames().get(1);
        audio.onEncodeData(aac, aac.length, aac.length, 1_000_000);
        Thread.sleep(300);
        assertTrue(tv.voice.isEmpty());
        MirrorManager.setVoiceOpen(true);
        audio.onEncodeData(aac, aac.length, aac.length, 1_000_000);
        MirrorKit.waitFor("the voice pack", () -> tv.voice.stream().anyMatch(p -> java.util.Arrays.equals(aac, p.data)));
        // The receiver's parse errors go into the failure message when there are any.
        assertTrue(tv.errors.toString(), tv.errors.isEmpty());

        // the lens switch restarts only the video sender, on the same connection
        executor.execute(() -> {
            // stopSendServer(true) followed by a start at 640x480 with true is the lens switch; it
            // runs on the same executor thread as the first start.
            MirrorManager.stopSendServer(true);
            MirrorManager.startSendServer(app, "127.0.0.1", 42503, new Size(640, 480), true, callback);
        });
        // Waits for a non-null video sender that is a different object from the first, which shows
        // a new one was built.
        MirrorKit.waitFor("the new video sender", () -> sender("videoSender") != null && sender("videoSender") != video);
        ((AVideoSender) sender("videoSender")).onH264(h264.get(2), 1, 1066);
        MirrorPack switched = tv.video.poll(5, TimeUnit.SECONDS);
        assertEquals(640, switched.width());
        // The audio sender keeps its identity, and the disconnected latch still at 1 shows the TV
        // link stayed open.
        assertSame(audio, sender("audioSender"));
        assertEquals(1, tv.disconnected.getCount());

        // A stop with false ends the connection, so the receiver's latch must reach zero within 5
        // s.
        executor.execute(() -> MirrorManager.stopSendServer(false));
        assertTrue(tv.disconnected.await(5, TimeUnit.SECONDS));
    }
}
