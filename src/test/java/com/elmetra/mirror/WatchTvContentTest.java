/*
 * Checks that a TV stream sent over a socket reaches the phone's player. The test starts
 * MirrorManager's socket server and connects a TvMirrorSender to it. It then checks that the
 * WatchContentActivity that gets started passes the sent H.264 buffers, byte for byte, into a
 * shadow decoder, and the AAC frames to the audio track. The decoder and the audio track report
 * from other threads into the decoded and played buffers, so both buffers are used only through
 * the synchronized write and bytes helpers. Teardown in stop removes the listener, then closes the
 * sender, the player and the server.
 */
package com.elmetra.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;

import com.elmetra.dms.R;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.view.activity.WatchContentActivity;
import com.elmetra.stub.tv.mirror.TvMirrorSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The TV's stream on the phone: a caller starts the receiving server, the TV connects and sends. */
@RunWith(RobolectricTestRunner.class)
public class WatchTvContentTest {
    // no caller in the app names it; one below the ephemeral range, so a retried connect never meets itself
    private static final int PORT = 29503;
    /**
     * Collects every input byte the shadow video decoder receives, possibly in several 256-byte
     * pieces, so only its total length and content are compared.
     */
    private final ByteArrayOutputStream decoded = new ByteArrayOutputStream();
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Registered in the test and removed in stop, so tracks created by later tests do not write
     * into this instance's played buffer.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener track = (t, data, format) -> write(played, data);
    private TvMirrorSender tvSender;

    /**
     * Both helpers take the same class lock, so a read in a wait condition and a write from a
     * decoder or audio thread take turns.
     */
    private static synchronized void write(ByteArrayOutputStream out, byte[] data) {
        out.write(data, 0, data.length);
    }

    private static synchronized byte[] bytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    @After
    public void stop() {
        ShadowAudioTrack.removeAudioDataListener(track);
        // The sender is null when the connect loop never succeeded, and then there is nothing to
        // close.
        if (tvSender != null) tvSender.close();
        MirrorManager.stopVideoPlayer();
        MirrorManager.stopSocketServer();
    }

    @Test
    public void tvStreamIsShownDecodedAndPlayed() throws Exception {
        // the H.264 decoder records what it is fed, in 256-byte input buffers
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(256, 256, (in, out) -> {
            // Takes all remaining input bytes, records them, and passes them on unchanged as the
            // decoder's output.
            byte[] b = new byte[in.remaining()];
            in.get(b);
            write(decoded, b);
            out.put(b);
        }));
        ShadowAudioTrack.addAudioDataListener(track);
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Socket> started = new AtomicReference<>();
        // The callback only stores the video socket; it is checked after the activity start has
        // been seen, because the server calls it on its own thread.
        MirrorManager.startSocketServer(app, PORT, new MirrorManager.AppCallback() {
            @Override
            public void onStartMirror(Socket videoSocket) {
                started.set(videoSocket);
            }

            @Override
            public void onStopMirror() {
            }
        });
        // The server starts asynchronously, so constructing the sender is retried; any exception,
        // including a refused connection, counts as not ready yet.
        MirrorKit.waitFor("the server", () -> {
            try {
                tvSender = new TvMirrorSender(PORT, 42505);
                return true;
            } catch (Exception notYet) {
                return false;
            }
        });
        // The peek does not consume the started intent, so the getNextStartedActivity call below
        // still returns it.
        MirrorKit.waitFor("the player screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(started.get() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WatchContentActivity.class.getName(), intent.getComponent().getClassName());

        WatchContentActivity activity = Robolectric.buildActivity(WatchContentActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextureView view = activity.findViewById(R.id.surfaceView_watch_ios);
        // A TextureView gets no real surface under Robolectric, so the listener is called by hand
        // with 64x64, the size the frames are sent with.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 64);

        List<byte[]> h264 = MirrorKit.h264Buffers();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (int i = 0; i < h264.size(); i++) {
            // Timestamps step 33 apart from 1000: buffer 0 is sent at 1000, buffer 2 at 1066.
            tvSender.sendVideo(64, 64, 0, 0, 1000 + 33 * i, h264.get(i));
            sent.write(h264.get(i));
        }
        // The wait compares only lengths, because the decoder may still be receiving pieces; the
        // content is compared once the lengths match.
        MirrorKit.waitFor("the decoder input", () -> bytes(decoded).length == sent.size());
        assertArrayEquals(sent.toByteArray(), bytes(decoded));
        // mirror type 0: the portrait TextureView is shown, the SurfaceView hidden
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.surfaceView_watch).getVisibility());

        List<byte[]> aac = MirrorKit.aacFrames();
        ByteArrayOutputStream sentAac = new ByteArrayOutputStream();
        for (int i = 0; i < aac.size(); i++) {
            // Each frame gets a timestamp 5000 later than the one before it, starting at
            // 1,000,000, and frames are 5 ms apart in real time.
            tvSender.sendVoice(44100, 1_000_000 + 5_000 * i, aac.get(i));
            sentAac.write(aac.get(i));
            Thread.sleep(5);
        }
        // Robolectric's AAC decoder hands its input on: the track gets the frames' bytes
        MirrorKit.waitFor("the audio track", () -> bytes(played).length == sentAac.size());
        assertArrayEquals(sentAac.toByteArray(), bytes(played));

        // BACK twice leaves the player
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Only the state after the second press is asserted; the first press alone is not checked.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
