package com.elmetra.dlna;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.listener.DLNADeviceConnectListener;
import com.elmetra.dlna.cling.listener.DLNARegistryListener;
import com.elmetra.dlna.cling.listener.DLNAStateCallback;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.IHeartbeatCallback;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.stub.tv.TvStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The phone side as HomeFragment joins it (initDmsServer, initDlna, updateDevice, connectDMR,
 * onConnect, the heartbeat callback), against a TV stand-in, in a fresh "process": the
 * singletons are dropped between tests.
 */
class TvSession {
    /**
     * Robolectric's application for the current test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built directly rather than through a ViewModelProvider, so it lives exactly as long as this
     * session.
     */
    final SharedViewModel viewModel = new SharedViewModel();
    final TvStandIn tv;
    /**
     * "connected" and "disconnected" are added on the main looper through posted runnables;
     * "connect fail" is added on whatever thread reports it.
     */
    final List<String> heartbeatEvents = new ArrayList<>();
    /**
     * Set by onConnect and cleared by the heartbeat's onDisconnected; tests set it to null
     * themselves before a reconnect so they can wait for the new value.
     */
    DeviceInfo connected;

    TvSession(TvStandIn tv) throws Exception {
        this.tv = tv;
        for (Class<?> c : new Class<?>[]{DLNAManager.class, DMCManager.class, DMSDeviceManager.class, ModuleVersionManager.class}) {
            Field instance = c.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        tv.start();
    }

    /** initDmsServer + initDlna: the stack, the registry listener, the browser. */
    TvSession startPhone() {
        DLNAManager.getInstance().unregisterListener(null);
        // When the stack reports it is up, the connect listener is set before the registry
        // listener is registered and the browser started.
        DLNAManager.getInstance().init(app, new DLNAStateCallback() {
            @Override
            public void onConnected() {
                DMCManager.getInstance(app).setConnectListener(connectListener);
                DLNAManager.getInstance().registerListener(new DLNARegistryListener() {
                    @Override
                    public void onDeviceChanged(List<DeviceInfo> deviceInfos) {
                        // Both lists get the same value: one holds every device and the other the
                        // selectable ones, which tests read.
                        viewModel.getAllDeviceList().setValue(deviceInfos);
                        viewModel.getDeviceList().setValue(deviceInfos);
                    }
                });
                DLNAManager.getInstance().startBrowser();
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onResult(String uri, String response) {
                // The response is parsed as a JSON array of AppInfo, and the value is set on the
                // main looper by a posted runnable.
                List<AppInfo> apps = new Gson().fromJson(response, new TypeToken<List<AppInfo>>() {
                }.getType());
                new Handler(Looper.getMainLooper()).post(() -> viewModel.getAppList().setValue(apps));
            }
        });
        return this;
    }

    private final DLNADeviceConnectListener connectListener = new DLNADeviceConnectListener() {
        @Override
        public void onConnect(DeviceInfo info, int state) {
            // The device and heartbeat callback go to DMSDeviceManager first, then connected is
            // recorded for tests waiting on it.
            DMSDeviceManager.getInstance(app).setCurrDevice(info, heartbeatCallback);
            connected = info;
        }

        @Override
        public void onDisconnect(DeviceInfo info, int type, int errorCode) {
            // A lost connection is reported through the same path as a failed heartbeat, so both
            // end as "disconnected".
            heartbeatCallback.onDisconnected();
        }
    };

    final IHeartbeatCallback heartbeatCallback = new IHeartbeatCallback() {
        @Override
        public void onConnected(DeviceInfo device) {
            // When the heartbeat reports the TV as reachable, the phone connects to it again
            // through DMCManager on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                heartbeatEvents.add("connected");
                DMCManager.getInstance(app).connect(device);
            });
        }

        @Override
        public void onConnectFail() {
            heartbeatEvents.add("connect fail");
        }

        @Override
        public void onDisconnected() {
            new Handler(Looper.getMainLooper()).post(() -> {
                heartbeatEvents.add("disconnected");
                connected = null;
            });
        }
    };

    /** Finds the TV in the device list and connects to it (selectDMR -> connectDMR). */
    DeviceInfo connect() {
        // Takes whichever device is listed first; tests with two TVs use their own lookup by type
        // instead.
        waitFor("the TV in the device list", () -> !viewModel.getDeviceList().getValue().isEmpty());
        DMCManager.getInstance(app).connect(viewModel.getDeviceList().getValue().get(0));
        waitFor("onConnect", () -> connected != null);
        return connected;
    }

    DMSDeviceManager devices() {
        return DMSDeviceManager.getInstance(app);
    }

    void close() throws Exception {
        DMSDeviceManager.getInstance(app).setCurrDevice(null, heartbeatCallback);
        DLNAManager.getInstance().destroy();
        tv.stop();
    }

    /** Lets the answers in flight land on the main looper. */
    static void settle() {
        // Waits 500 ms of wall time while waitFor keeps idling the main looper; it cannot reach
        // the 20-second timeout.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500);
        waitFor("time", () -> System.nanoTime() > end);
    }

    /** One heartbeat period on the app's clock, then time for the answers. */
    static void tick() {
        // Moves only Robolectric's system clock by 5 seconds, not wall time; settle then gives
        // real threads time to answer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        settle();
    }

    /** Runs the main looper (where every DLNA result lands) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The 20-second deadline is wall time. The condition is tested before each idle, so one
        // that already holds returns without running the looper.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            // Idling runs everything posted to the main looper; the 20 ms sleep lets network
            // threads progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
