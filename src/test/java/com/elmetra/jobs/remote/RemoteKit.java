package com.elmetra.jobs.remote;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dms.R;
import com.elmetra.play.activity.MainActivity;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.stub.tv.TvStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The app started on MainActivity, on Wi-Fi, connected from the Home tab to a TV stand-in. */
class RemoteKit {
    static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>";
    final Application app = RuntimeEnvironment.getApplication();
    final TvStandIn tv;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    RemoteKit(boolean linux) throws Exception {
        for (Class<?> c : new Class<?>[]{DLNAManager.class, DMCManager.class, DMSDeviceManager.class, ModuleVersionManager.class}) {
            Field instance = c.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        tv = linux ? new TvStandIn("Whale TV_Bedroom", "Whale Linux TV", TvStandIn.VERSION_JSON)
                : new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON);
        tv.start();
    }

    static String key(String name, String code) {
        return HEAD + "<action name=\"" + name + "\" eventAction=\"TR_PRESS\" keyCode=\"" + code + "\" /></root>";
    }

    /** Starts the app on Wi-Fi, taps the TV's row on the Home tab and waits for the connection. */
    RemoteKit startAndConnect() {
        start();
        RecyclerView rows = activity.findViewById(R.id.rv_device_list);
        waitFor("the TV's row", () -> {
            idle(300);
            return rows.getChildCount() > 0;
        });
        rows.getChildAt(0).performClick();
        waitFor("connected", () -> DMSDeviceManager.getInstance(app).getCurrDevice() != null);
        // COMMAND_SHOW_CONNECTED (a Linux TV gets it once its socket is up)
        waitFor("the TV's first document", () -> !sent().isEmpty());
        return this;
    }

    /** Starts the app on Wi-Fi; the Home tab starts searching. */
    RemoteKit start() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(2000);
        return this;
    }

    /** What the TV got: DLNA Seek targets, or TCP 4123 documents for a Linux TV. */
    List<String> sent() {
        return tv.isLinux() ? tv.socketDocuments : tv.seekTargets;
    }

    void tab(int id) {
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.tabbar).setSelectedItemId(id);
        idle(300);
    }

    void click(int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(100);
    }

    /** The documents that one user action sends to the TV (heartbeats left out), in order of arrival. */
    List<String> sends(int count, Runnable action) {
        quiet();
        sent().clear();
        action.run();
        waitFor(count + " documents", () -> docs().size() >= count);
        quiet();
        return docs();
    }

    private List<String> docs() {
        List<String> docs = new ArrayList<>(sent());
        docs.removeIf(d -> d.contains("setHeartbeat"));
        return docs;
    }

    /** Lets what is in flight land. */
    static void quiet() {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(300);
        waitFor("time", () -> System.nanoTime() > end);
    }

    void close() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        DLNAManager.getInstance().destroy();
        tv.stop();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds; its clock (the heartbeats' periods) keeps up with real time. */
    static void waitFor(String what, BooleanSupplier condition) {
        long start = System.nanoTime();
        long moved = 0;
        while (!condition.getAsBoolean()) {
            long elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            if (elapsed > TimeUnit.SECONDS.toMillis(20)) {
                fail("timed out waiting for " + what);
            }
            idle(elapsed - moved);
            moved = elapsed;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
