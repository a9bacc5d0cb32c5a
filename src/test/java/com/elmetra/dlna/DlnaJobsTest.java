package com.elmetra.dlna;

import static com.elmetra.dlna.TvSession.settle;
import static com.elmetra.dlna.TvSession.tick;
import static com.elmetra.dlna.TvSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.stub.tv.TvStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportState;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The DLNA jobs as HomeFragment and the cast and remote screens drive them, against the TV
 * stand-in found by SSDP in the test JVM's own network namespace.
 */
@RunWith(RobolectricTestRunner.class)
public class DlnaJobsTest {
    /**
     * Prefix shared by every command document the TV should receive; the expected strings below
     * are built on it and compared character for character.
     */
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>";
    private final List<TvSession> sessions = new ArrayList<>();

    private TvSession androidTv() throws Exception {
        return open(new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON));
    }

    /**
     * startPhone must run before connect(); registering the session here is what lets tearDown
     * close it.
     */
    private TvSession open(TvStandIn tv) throws Exception {
        TvSession session = new TvSession(tv).startPhone();
        sessions.add(session);
        return session;
    }

    /**
     * Sessions are closed in the order they were opened; a close that throws leaves the later ones
     * open.
     */
    @After
    public void tearDown() throws Exception {
        for (TvSession session : sessions) {
            session.close();
        }
    }

    /**
     * For example, key("setKey", "TR_KEY_OK") gives HEAD followed by <action name="setKey"
     * eventAction="TR_PRESS" keyCode="TR_KEY_OK" /></root>.
     */
    private static String key(String name, String keyCode) {
        return HEAD + "<action name=\"" + name + "\" eventAction=\"TR_PRESS\" keyCode=\"" + keyCode + "\" /></root>";
    }

    /** The remote screens' commands, and the XML the TV must get for each, in order. */
    private static List<String> sendRemoteCommands(DMSDeviceManager devices) {
        // Event type 0 is expected as a setKey action and type 1 as setString; both use the
        // TR_PRESS key form.
        devices.sendRemoteControlEvent(0, "TR_KEY_OK");
        devices.sendRemoteControlEvent(1, "hello TV");
        // With false, the expected XML has no isScroll attribute; with true it gains
        // isScroll="true" with no space before the slash. The Linux test compares these strings
        // exactly.
        devices.sendRemoteControlMouseMoveEvent(3, -2, false);
        devices.sendRemoteControlMouseMoveEvent(0, 7, true);
        devices.sendControlAppEvent("TR_OPEN_APP", "com.tv.movies");
        // The list follows the order of the calls above: the socket test checks it in order, while
        // the Android test compares it as a set.
        return Arrays.asList(key("setKey", "TR_KEY_OK"), key("setString", "hello TV"),
                HEAD + "<action name=\"setEventMoveAction\" eventAction=\"TR_MOVE\" x=\"3\" y=\"-2\" /></root>",
                HEAD + "<action name=\"setEventMoveAction\" eventAction=\"TR_MOVE\" x=\"0\" y=\"7\" isScroll=\"true\"/></root>",
                HEAD + "<action name=\"setCommand\" eventAction=\"TR_OPEN_APP\" keyCode=\"com.tv.movies\" /></root>");
    }

    @Test
    public void findsTheTvConnectsAndTheHeartbeatKeepsItUntilItStops() throws Exception {
        TvSession session = androidTv();
        DeviceInfo tv = session.connect();
        assertEquals("Whale TV_Living Room", tv.getName());
        assertEquals("Android", tv.getDeviceType());
        assertEquals("10.77.0", tv.getIp().substring(0, 7));
        assertEquals(TvStandIn.VERSION_JSON, tv.getModelDescription());
        // The heartbeat command carries the phone's own local IP address as its key code.
        String heartbeat = key("setHeartbeat", "COMMAND_HEARTBEAT=" + DLNAManager.getLocalIpStr(session.app));
        // Connecting produces exactly two documents, the show-connected command and the first
        // heartbeat; they are compared as a set because the order in which they arrive is not
        // fixed.
        waitFor("connect command and heartbeat", () -> session.tv.seekTargets.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(key("setCommand", "COMMAND_SHOW_CONNECTED"), heartbeat)),
                new HashSet<>(session.tv.seekTargets));

        // Two ticks move the app clock by two heartbeat periods, so the first heartbeat plus one
        // per tick gives the three required.
        settle();
        tick();
        tick();
        waitFor("a heartbeat each period", () -> session.tv.seekTargets.stream().filter(heartbeat::equals).count() >= 3);
        assertFalse(session.heartbeatEvents.contains("disconnected"));

        session.tv.stop();
        for (int i = 0; i < 4 && !session.heartbeatEvents.contains("disconnected"); i++) {
            tick();
        }
        assertTrue(session.heartbeatEvents.contains("disconnected"));
    }

    @Test
    public void castsAnImageAVideoAndAnAudioFileThatTheTvFetchesFromThePhone() throws Exception {
        TvSession session = androidTv();
        session.connect();
        // Each row holds the media type code passed to openDeviceFile, the file name, and the UPnP
        // class the TV's metadata must name.
        String[][] files = {{"1", "photo.jpg", "object.item.imageItem"}, {"2", "clip.mp4", "object.item.videoItem"},
                {"3", "song.mp3", "object.item.audioItem"}};
        for (String[] file : files) {
            File local = new File(session.app.getFilesDir(), file[1]);
            // Contents differ per file, so the byte comparison also proves the TV fetched this
            // file and not an earlier one.
            byte[] bytes = ("bytes of " + file[1]).getBytes();
            Files.write(local.toPath(), bytes);
            session.devices().openDeviceFile(Integer.parseInt(file[0]),
                    new LocalMediaInfo("media", local.getPath(), local.getPath(), file[1], "files", ""));
            waitFor(file[1] + " playing", () -> session.tv.state == TransportState.PLAYING
                    && session.tv.fetched.containsKey(session.tv.currentUri));
            assertArrayEquals(bytes, session.tv.fetched.get(session.tv.currentUri));
            assertTrue(session.tv.currentMetadata.contains(file[2]));
            // Stopping before the next round means each cast starts from STOPPED and the next
            // PLAYING state is its own.
            session.devices().onStop();
            waitFor("stopped", () -> session.tv.state == TransportState.STOPPED);
        }
    }

    @Test
    public void controlsPlaybackVolumeAndMuteAndReadsPositionAndState() throws Exception {
        TvSession session = androidTv();
        session.connect();
        File video = new File(session.app.getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        DMSDeviceManager devices = session.devices();
        devices.openDeviceFile(2, new LocalMediaInfo("video", video.getPath(), video.getPath(), "clip.mp4", "files", ""));
        waitFor("playing", () -> session.tv.state == TransportState.PLAYING);

        devices.onPause();
        waitFor("paused", () -> session.tv.state == TransportState.PAUSED_PLAYBACK);
        devices.onSeek("00:01:30");
        devices.setVolume(35);
        devices.mute();
        waitFor("seek, volume, mute", () -> "00:01:30".equals(session.tv.position) && session.tv.volume == 35 && session.tv.mute);
        devices.unmute();
        devices.onPlay();
        waitFor("unmuted and playing", () -> !session.tv.mute && session.tv.state == TransportState.PLAYING);

        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is stored because the looper recycles the dispatched message once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        // The two queries are awaited one after the other, so messages 0 and 1 are fixed as
        // position then transport state.
        devices.onGetPositionInfo(handler);
        waitFor("position", () -> messages.size() == 1);
        devices.getTransportInfo(handler);
        waitFor("transport state", () -> messages.size() == 2);
        assertEquals(DMSDeviceManager.MSG_GET_POSITION_INFO, messages.get(0).what);
        assertEquals("00:01:30", ((PositionInfo) messages.get(0).obj).getRelTime());
        assertEquals(DMSDeviceManager.MSG_GET_TRANSPORT_INFO, messages.get(1).what);
        assertEquals(TransportState.PLAYING, messages.get(1).obj);
    }

    @Test
    public void remoteKeysTextAndMouseMovesReachAnAndroidTvAsSeekTargets() throws Exception {
        TvSession session = androidTv();
        session.connect();
        // The two connect-time documents are awaited and cleared so that only the remote commands
        // are counted.
        waitFor("connect command and heartbeat", () -> session.tv.seekTargets.size() == 2);
        session.tv.seekTargets.clear();
        List<String> expected = sendRemoteCommands(session.devices());
        waitFor("the commands", () -> session.tv.seekTargets.size() == expected.size());
        assertEquals(new HashSet<>(expected), new HashSet<>(session.tv.seekTargets));
        // An Android TV gets remote input as DLNA seek targets only; nothing should arrive on the
        // TCP socket.
        assertTrue(session.tv.socketDocuments.isEmpty());
    }

    @Test
    public void remoteKeysTextAndMouseMovesReachALinuxTvOverTcp4123AlsoAfterAReconnect() throws Exception {
        TvSession session = open(new TvStandIn("Whale TV_Bedroom", "Whale Linux TV", TvStandIn.VERSION_JSON));
        DeviceInfo tv = session.connect();
        assertEquals("Linux", tv.getDeviceType());
        // The second pass repeats everything after a fresh connect to the same TV, so the socket
        // must be usable again after reconnecting.
        for (int connection = 0; connection < 2; connection++) {
            // the socket connects on a pool thread; the first key waits for it
            waitFor("the socket", () -> {
                // The BACK key is resent on each poll until one reaches the socket; keys sent
                // before the socket is up are not expected to arrive.
                session.devices().sendRemoteControlEvent(0, "TR_KEY_BACK");
                settle();
                return !session.tv.socketDocuments.isEmpty();
            });
            // settle lets any extra BACK keys land before clearing, so they don't pollute the
            // ordered comparison.
            settle();
            session.tv.socketDocuments.clear();
            List<String> expected = sendRemoteCommands(session.devices());
            waitFor("the commands", () -> session.tv.socketDocuments.size() == expected.size());
            // A single TCP stream keeps order, so the list, not a set, must match.
            assertEquals(expected, session.tv.socketDocuments);
            // HomeFragment.updateDevice re-selects the current TV whenever the device list changes
            session.connected = null;
            // connected is cleared first so the wait below sees the onConnect of this new connect
            // rather than the earlier one.
            DMCManager.getInstance(session.app).connect(tv);
            waitFor("onConnect", () -> session.connected != null);
        }
    }

    @Test
    public void switchingFromALinuxTvToAnAndroidTvTellsTheAndroidTvByDlna() throws Exception {
        TvSession session = open(new TvStandIn("Whale TV_Bedroom", "Whale Linux TV", TvStandIn.VERSION_JSON));
        TvStandIn android = new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON);
        android.start();
        try {
            // Waits until both device types are listed, so the two find calls below cannot come up
            // empty.
            waitFor("both TVs", () -> session.viewModel.getDeviceList().getValue().stream()
                    .map(DeviceInfo::getDeviceType).distinct().count() == 2);
            DMCManager dmc = DMCManager.getInstance(session.app);
            DeviceInfo androidTv = find(session, "Android");
            dmc.connect(find(session, "Linux"));
            // The switch is made only after the Linux TV's socket has been shown to work.
            waitFor("the Linux TV's socket", () -> {
                session.devices().sendRemoteControlEvent(0, "TR_KEY_BACK");
                settle();
                return !session.tv.socketDocuments.isEmpty();
            });
            dmc.connect(androidTv);
            // After the switch the Android TV must receive the show-connected command by DLNA.
            waitFor("connect command", () -> android.seekTargets.contains(key("setCommand", "COMMAND_SHOW_CONNECTED")));
        } finally {
            android.stop();
        }
    }

    /**
     * get() throws if no device of that type is listed; callers wait for both types first.
     */
    private static DeviceInfo find(TvSession session, String deviceType) {
        return session.viewModel.getDeviceList().getValue().stream()
                .filter(d -> d.getDeviceType().equals(deviceType)).findFirst().get();
    }

    @Test
    public void theTvsAppListReachesTheSharedViewModel() throws Exception {
        TvSession session = androidTv();
        session.connect();
        // RemoteFragment / AppsFragment
        session.devices().sendRemoteControlEvent(2, DLNAManager.getLocalHttpServerAddress(session.app) + "/postAppList");
        // onResult posts the parsed list to the main looper, which waitFor idles until both apps
        // are in the shared view model.
        waitFor("the app list", () -> session.viewModel.getAppList().getValue().size() == 2);
        assertEquals("com.tv.movies", session.viewModel.getAppList().getValue().get(0).packageName);
        assertEquals("0", session.viewModel.getAppList().getValue().get(0).appType);
        assertEquals("Settings", session.viewModel.getAppList().getValue().get(1).appName);
    }

    @Test
    public void featuresAreRefusedOrAllowedByTheTvsVersionJson() throws Exception {
        // The edited JSON lowers the video version to 0.9 and raises mouseMode to 2.0; image and
        // keyMode keep their original values.
        String older = TvStandIn.VERSION_JSON.replace("\"video\":\"1.0\"", "\"video\":\"0.9\"")
                .replace("\"mouseMode\":\"1.0\"", "\"mouseMode\":\"2.0\"");
        TvSession session = open(new TvStandIn("Whale TV_Living Room", "AndroidTV X1", older));
        session.connect();
        ModuleVersionManager versions = ModuleVersionManager.getInstance(session.app);
        assertTrue(versions.compareDLNAVersion("image"));
        assertTrue(versions.compareRemoteControlVersion("keyMode"));
        // Each refused feature shows its own toast, so the latest toast is checked right after
        // each refusal.
        assertFalse(versions.compareDLNAVersion("video"));
        assertEquals(session.app.getString(R.string.version_sysn_tip1), ShadowToast.getTextOfLatestToast());
        assertFalse(versions.compareRemoteControlVersion("mouseMode"));
        assertEquals(session.app.getString(R.string.version_sysn_tip2), ShadowToast.getTextOfLatestToast());
        // The maximum height is read back after connect and is expected to be 1080 for this
        // version JSON.
        assertEquals(1080, versions.getMaxSupportHeight());
    }
}
