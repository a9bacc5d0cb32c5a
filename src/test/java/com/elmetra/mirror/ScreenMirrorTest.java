/*
 * Runs MirrorService under Robolectric. The @Before method saves the mirror config, creates and
 * starts the service, takes its MyBinder from onBind and sets a fake projection. Each test then
 * starts a share through the binder toward a TvMirrorReceiver on loopback. The codec produces no
 * output here, so the tests feed H.264 and AAC buffers straight into the senders read from
 * MirrorManager's static fields and check what the receiver decodes. Teardown waits for the
 * service's executor, stops the send server, destroys the service and stops the receiver.
 */
package com.elmetra.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;

import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.manager.P.IAudioSender;
import com.elmetra.mirror.view.service.MirrorService;
import com.elmetra.stub.tv.mirror.MirrorPack;
import com.elmetra.stub.tv.mirror.TvMirrorReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Screen mirroring as HomeFragment runs it: MirrorService started and bound, the projection handed in. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorTest {
    private TvMirrorReceiver tv;
    private ServiceController<MirrorService> service;
    private MirrorService.MyBinder binder;

    @Before
    public void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        // on connect HomeFragment saves the TV's mirror version (1 without the TV's module info)
        MirrorManager.setMirrorConfig(app, 1);
        Intent intent = new Intent(app, MirrorService.class);
        // startCommand(0, 1) passes flags 0 and start id 1.
        service = Robolectric.buildService(MirrorService.class, intent).create().startCommand(0, 1);
        binder = (MirrorService.MyBinder) service.get().onBind(intent);
        // The projection must be in place before any startShare, because every test starts sharing
        // after @Before.
        MirrorManager.setMediaProjection(MirrorKit.projection(app));
    }

    private void startShare() throws Exception {
        // The receiver is created before startShare, so the share has a listener on 42503.
        tv = new TvMirrorReceiver(42503, 42505);
        binder.startShare("127.0.0.1", 42503);
        // The senders are created after startShare is called, so the test polls for both static
        // fields.
        MirrorKit.waitFor("the senders", () -> sender("audioSender") != null && sender("videoSender") != null);
    }

    @After
    public void stop() throws Exception {
        // let a stop that the service queued finish first
        ReflectionHelpers.<ExecutorService>getField(service.get(), "executorService").submit(() -> { }).get();
        MirrorManager.stopSendServer(false);
        service.destroy();
        // tv is null in the test that never creates a receiver.
        if (tv != null) tv.stop();
    }

    private static Object sender(String name) {
        return ReflectionHelpers.getStaticField(MirrorManager.class, name);
    }

    @Test
    public void screenAndSoundReachTheTvAsPacks() throws Exception {
        startShare();
        assertEquals(MirrorService.START_SERVER, binder.getServerStatus());
        // the projection draws the screen into the encoder's virtual display
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        // The display with this name is the virtual display the projection draws into.
        assertTrue(Arrays.stream(displays.getDisplays()).anyMatch(d -> d.getName().equals("OneScreenMediaReader")));
        // the codec gives no output under Robolectric: the test hands the senders what it would
        List<byte[]> h264 = MirrorKit.h264Buffers();
        AVideoSender video = (AVideoSender) sender("videoSender");
        // The four buffers (config, IDR and two P frames) go out with timestamps 1000, 1033, 1066
        // and 1099.
        for (int i = 0; i < h264.size(); i++) video.onH264(h264.get(i), 1, 1000 + 33 * i);
        List<byte[]> aac = MirrorKit.aacFrames();
        IAudioSender audio = (IAudioSender) sender("audioSender");
        for (byte[] frame : aac) audio.onEncodeData(frame, frame.length, frame.length, 1_000_000);

        // The expected NAL type per buffer: config starts with an SPS (7), then an IDR (5) and two
        // P frames (1).
        int[] nalTypes = {7, 5, 1, 1};
        for (int i = 0; i < h264.size(); i++) {
            MirrorPack pack = tv.video.poll(5, TimeUnit.SECONDS);
            assertArrayEquals(h264.get(i), pack.data);
            assertEquals(nalTypes[i], pack.nalType());
            // Robolectric's 320x470 portrait screen: the small-screen size, rotation 0, screen type 2
            assertEquals(720, pack.width());
            assertEquals(1280, pack.height());
            assertEquals(0, pack.rotation());
            assertEquals(2, pack.mirrorType());
            assertEquals(1000 + 33 * i, pack.pts);
        }
        for (byte[] frame : aac) {
            MirrorPack pack = tv.voice.poll(5, TimeUnit.SECONDS);
            assertArrayEquals(frame, pack.data);
            // The sixth header field of a voice pack carries the 44100 sample rate.
            assertEquals(44100, pack.fields[5]);
        }
        assertTrue(tv.errors.toString(), tv.errors.isEmpty());
    }

    @Test
    public void stopShareAnnouncesItAndClosesTheTvLink() throws Exception {
        startShare();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC)); // the phone is quiet while it shares
        // The AAC encoder's codec field is set while sharing and is expected to be null after the
        // stop.
        Object aacEncoder = ReflectionHelpers.getField(sender("audioSender"), "aacEncoder");
        assertNotNull(ReflectionHelpers.getField(aacEncoder, "codec"));
        binder.stopShare();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        // One display left means only the default display remains.
        MirrorKit.waitFor("the virtual display's release", () -> displays.getDisplays().length == 1);
        assertEquals(MirrorService.STOP_SERVER, binder.getServerStatus());
        assertTrue(tv.disconnected.await(5, TimeUnit.SECONDS));
        MirrorKit.waitFor("the state broadcast", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().anyMatch(i -> MirrorService.ACTION_SERVICE_STATE.equals(i.getAction())));
        MirrorKit.waitFor("the AAC encoder's release", () -> ReflectionHelpers.getField(aacEncoder, "codec") == null);
        MirrorKit.waitFor("the service out of the foreground", () -> shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void losingTheTvStopsTheShare() throws Exception {
        startShare();
        // After the receiver stops, a frame is sent on every poll, so the sender keeps writing to
        // the lost link until the status turns to STOP_SERVER.
        tv.stop();
        AVideoSender video = (AVideoSender) sender("videoSender");
        byte[] frame = MirrorKit.h264Buffers().get(1);
        MirrorKit.waitFor("the share to stop", () -> {
            video.onH264(frame, 1, 0);
            return binder.getServerStatus() == MirrorService.STOP_SERVER;
        });
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Losing the TV must also undo the music mute that sharing applied.
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aTvThatRefusesEndsTheShare() throws Exception {
        // No receiver is created, so nothing listens on 42503 and the share must end by itself; tv
        // stays null for teardown.
        binder.startShare("127.0.0.1", 42503);
        MirrorKit.waitFor("the share to stop", () -> binder.getServerStatus() == MirrorService.STOP_SERVER);
    }
}
