/*
 * Tests HeartBeatManager and ProgressClientThread against a ServerSocket on a free local port that
 * plays the TV. For the heartbeat, the phone connects to it and the tests count the "beat"
 * replies, check that a closed TV socket is reported exactly once, and check that a later start
 * connects again. For progress frames, each frame is a four-digit ASCII length followed by that
 * many characters, and the test splits them across writes. The heartbeat periods run on the main
 * looper clock, which waitFor moves ahead of real time. The @After method stops and clears the
 * shared HeartBeatManager singleton and closes the server socket.
 */
package com.elmetra.play.socket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.play.manager.IHeartbeatCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The TV sockets' reading rules: the Linux TV's heartbeat, and the length-prefixed progress frames. */
@RunWith(RobolectricTestRunner.class)
public class SocketRulesTest {
    /**
     * Port 0 lets the system pick a free port, and the 10 s accept timeout set in the constructor
     * makes a missing connection fail instead of hanging.
     */
    private final ServerSocket tv = new ServerSocket(0);
    private final AtomicInteger disconnects = new AtomicInteger();
    private final IHeartbeatCallback callback = new IHeartbeatCallback() {
        @Override
        public void onConnected(DeviceInfo mDevice) {
        }

        @Override
        public void onConnectFail() {
        }

        @Override
        public void onDisconnected() {
            // Counted with an AtomicInteger, because the callback may run on a thread other than
            // the test's.
            disconnects.incrementAndGet();
        }
    };

    public SocketRulesTest() throws Exception {
        tv.setSoTimeout(10000);
    }

    @After
    public void close() throws Exception {
        // The manager is a singleton kept across tests, so it is stopped and cleared before the
        // next test starts it.
        HeartBeatManager.getInstance().stop();
        HeartBeatManager.getInstance().clear();
        tv.close();
    }

    /** Runs the looper clock, on which the heartbeat's periods are counted, ahead of real time. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Each pass moves the looper clock 500 ms but sleeps only 10 ms, so 20 s of real time
            // allows far more heartbeat periods than it would in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
    }

    /** Starts the heartbeat to the TV on this machine, as HomeFragment does for a Linux TV. */
    private void start() {
        DeviceInfo device = new DeviceInfo(null, "Whale TV_Bedroom");
        device.setIp("127.0.0.1");
        HeartBeatManager.getInstance().start(device, tv.getLocalPort(), callback);
    }

    private Socket startHeartbeat() throws Exception {
        start();
        Socket phone = tv.accept();
        // With a 100 ms read timeout, a read with no data throws SocketTimeoutException, which the
        // helpers treat as "still open, nothing yet".
        phone.setSoTimeout(100);
        return phone;
    }

    /** Whether the phone's end is closed: reads what it writes until the end of the stream. */
    private static boolean closedByThePhone(InputStream in) {
        try {
            // read returns -1 only at the end of the stream, that is, once the phone has closed
            // its end.
            while (in.read() >= 0) {
                // what the phone still wrote
            }
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void everyHeartbeatLineOfOneBurstIsAnswered() throws Exception {
        Socket phone = startHeartbeat();
        phone.getOutputStream().write("beat\nbeat\nbeat\n".getBytes(StandardCharsets.UTF_8));
        StringBuilder answers = new StringBuilder();
        byte[] buffer = new byte[64];
        // one "beat" on connecting, then one for each line
        waitFor("four beats", () -> {
            try {
                int n = phone.getInputStream().read(buffer);
                if (n > 0) answers.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            } catch (SocketTimeoutException e) {
                // nothing yet
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The limit -1 keeps trailing empty parts, so the number of parts minus one counts
            // "beat": "beatbeat" splits into 3 parts, giving 2.
            return answers.toString().split("beat", -1).length - 1 == 4;
        });
    }

    @Test
    public void aSilentTvIsClosedReportedOnceAndConnectedAgainOnTheNextStart() throws Exception {
        Socket phone = startHeartbeat();
        phone.shutdownOutput(); // the TV sends no more lines
        InputStream in = phone.getInputStream();
        waitFor("the phone to close the silent socket", () -> closedByThePhone(in));
        waitFor("the disconnect", () -> disconnects.get() > 0);
        // One more second of looper time after the first disconnect gives a second report the
        // chance to appear before the count is asserted as exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, disconnects.get());

        start();
        // The accept succeeds only if the new start connects; otherwise it fails after the 10 s
        // timeout.
        tv.accept().close();
    }

    @Test
    public void progressFramesFollowTheirLengthHowEverTheyArriveInReads() throws Exception {
        List<String> got = new ArrayList<>();
        ProgressClientThread client = new ProgressClientThread("127.0.0.1", tv.getLocalPort());
        // The handler runs on the main looper, so frames reach the got list only when waitFor
        // idles that looper.
        client.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add((String) msg.obj);
            }
        });
        client.connect();
        client.start();
        try (Socket phone = tv.accept()) {
            OutputStream out = phone.getOutputStream();
            // Parses as 0005 then hello, 0003 then abc, and then "00", which is only half of the
            // next length prefix; the later "06second" completes it to 0006, giving "second".
            out.write("0005hello0003abc00".getBytes(StandardCharsets.UTF_8));
            out.flush();
            Thread.sleep(100);
            out.write("06second".getBytes(StandardCharsets.UTF_8));
            out.flush();
            waitFor("three frames", () -> got.size() == 3);
        } finally {
            // exit runs even when the wait times out, so the client thread does not outlive the
            // test.
            client.exit();
        }
        assertEquals("[hello, abc, second]", got.toString());
    }
}
