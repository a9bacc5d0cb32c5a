package com.elmetra.jobs.mirrorsettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.IMediaProjection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.view.activity.Camera2ShareActivity;
import com.elmetra.mirror.view.service.MirrorService;
import com.elmetra.play.activity.MainActivity;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.widget.popwindow.DeviceChangeListPop;
import com.elmetra.stub.tv.TvStandIn;
import com.elmetra.stub.tv.mirror.MirrorPack;
import com.elmetra.stub.tv.mirror.TvMirrorReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Mirroring and camera sharing as the Home tab starts them, with the TV stand-in connected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MirrorHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TvStandIn tv;
    private TvMirrorReceiver mirror;
    /**
     * Listens on the TV's own address (see relayTvMirrorPort); closing it in stop ends a pending
     * accept.
     */
    private ServerSocket relay;
    private ServiceController<MirrorService> service;
    private ActivityController<MainActivity> controller;

    @After
    public void stop() throws Exception {
        // Each part is torn down only if the test created it, since the test without a TV leaves
        // tv, service, mirror and relay null; the activity goes first and the TV last.
        if (controller != null) controller.pause().stop().destroy();
        DLNAManager.getInstance().destroy();
        if (service != null) service.destroy();
        if (mirror != null) mirror.stop();
        if (relay != null) relay.close();
        if (tv != null) tv.stop();
    }

    /** Runs the main looper (at least once: ButterKnife re-enables clicks there) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each round is 20 ms of looper time and 20 ms of real sleep, up to 20 seconds of wall
        // clock; callers passing a condition of true use it only to run the looper once.
        long end = System.currentTimeMillis() + 20000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }

    /** The TV's mirror port on its own address, relayed to the mirror ends' receiver (on loopback). */
    private void relayTvMirrorPort(String tvIp) throws Exception {
        // The app connects to the TV's address on port 42503, while the receiver listens on
        // loopback at that port number; binding the TV's address rather than the wildcard keeps
        // the two sockets apart.
        relay = new ServerSocket();
        relay.bind(new InetSocketAddress(tvIp, 42503));
        new Thread(() -> {
            // A single connection is accepted: the phone-to-receiver direction runs on this thread
            // and the reverse on back, and leaving the block closes both sockets. If stop closes
            // the relay first, accept throws and the thread ends quietly.
            try (Socket phone = relay.accept(); Socket end = new Socket("127.0.0.1", 42503)) {
                Thread back = new Thread(() -> pipe(end, phone));
                back.start();
                pipe(phone, end);
            } catch (Exception closed) {
                // relay closed
            }
        }).start();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            // transferTo copies until the source reaches end of stream; shutdownOutput then passes
            // that end on as a half-close, so the other side sees end of stream while the opposite
            // direction stays open.
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (Exception closed) {
            // one side closed
        }
    }

    /** MainActivity with the TV chosen from the Home tab's list, and the mirror service bound. */
    private MainActivity homeConnectedToTv() throws Exception {
        // Nulls each manager's static singleton so this test's MainActivity does not meet state an
        // earlier test left.
        for (Class<?> c : new Class<?>[]{DLNAManager.class, DMCManager.class, DMSDeviceManager.class, ModuleVersionManager.class}) {
            ReflectionHelpers.setStaticField(c, "mInstance", null);
        }
        // A connected Wi-Fi network, set both as the Wi-Fi entry and as the active network, so
        // connectivity checks in the app report Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        System.setProperty(com.elmetra.saasapi.util.ConfigUtil.BACKEND_PROPERTY, "http://127.0.0.1:9/"); // no backend here
        tv = new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON);
        tv.start();
        // Granted up front so location, microphone and camera checks pass without prompts; the
        // camera test revokes CAMERA again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent intent = new Intent(app, MirrorService.class);
        // The service is created and started first, and its own onBind binder is registered for
        // bindService, so the activity binds to this very instance and getServerStatus later reads
        // its state.
        service = Robolectric.buildService(MirrorService.class, intent).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MirrorService.class), service.get().onBind(intent));
        // With the Choreographer paused, frames are driven by advancing the main looper, as the
        // idleFor calls below do.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Two seconds of looper time let the Home tab start discovery before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RecyclerView devices = main.findViewById(R.id.rv_device_list);
        // Waits for both a listed device and its laid-out row, since the click needs the row's
        // view.
        waitFor("the TV in the Home tab's list", () -> devices.getAdapter().getItemCount() > 0
                && devices.findViewHolderForAdapterPosition(0) != null);
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the connection", () -> DMSDeviceManager.getInstance(app).getCurrDevice() != null);
        return main;
    }

    @Test
    public void mirrorFromHomeReachesTheTvAndStops() throws Exception {
        MainActivity main = homeConnectedToTv();
        String tvIp = DMSDeviceManager.getInstance(app).getCurrDevice().getIp();
        mirror = new TvMirrorReceiver(42503, 42505);
        relayTvMirrorPort(tvIp);
        // without the overlay permission it asks for it, and asks no consent yet
        ShadowSettings.setCanDrawOverlays(false);
        main.findViewById(R.id.mirror_rl).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // Runs the looper once so the tile takes clicks again before the next tap.
        waitFor("the click debounce", () -> true);
        // a refused consent starts nothing
        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.mirror_rl).performClick();
        // The consent request is answered with RESULT_CANCELED, after which the service must still
        // report STOP_SERVER.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(MirrorService.STOP_SERVER, ((MirrorService.MyBinder) service.get().onBind(null)).getServerStatus());
        waitFor("the click debounce", () -> true);
        main.findViewById(R.id.mirror_rl).performClick();
        // the consent screen, and its result handed back with the projection's token
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        // A dynamic proxy plays the system's projection: boolean calls answer true, int and long
        // calls 0, everything else null, so the app can use it with no system service behind it.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return true;
                    if (r == int.class || r == long.class) return 0;
                    return null;
                });
        // Attaching the proxy under the interface descriptor makes the binder hand back the proxy
        // itself when that interface is looked up locally, as AIDL's asInterface does for
        // in-process binders.
        Binder token = new Binder();
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // The extra's key is read reflectively because the constant is not part of
        // MediaProjectionManager's public API.
        extras.putBinder(ReflectionHelpers.getStaticField(MediaProjectionManager.class, "EXTRA_MEDIA_PROJECTION"), token);
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(extras));
        // The sender is a static field of MirrorManager, read reflectively; it is set once the
        // projection result has started mirroring.
        waitFor("the video sender", () -> ReflectionHelpers.getStaticField(MirrorManager.class, "videoSender") != null);
        byte[] h264;
        try (InputStream in = getClass().getResourceAsStream("/mirror/clip.h264")) {
            h264 = in.readAllBytes();
        }
        ((AVideoSender) ReflectionHelpers.getStaticField(MirrorManager.class, "videoSender")).onH264(h264, 1, 1000);
        // The recorded clip goes straight to the sender, skipping the screen encoder; the receiver
        // must get the same bytes in one pack within five seconds.
        MirrorPack pack = mirror.video.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(h264, pack.data);
        // the one-screen pop shows while it mirrors; its finish button ends the TV link
        waitFor("the mirroring pop", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.finish_mirror_ll).performClick();
        // The receiver's disconnect latch must count down within five seconds of the tap.
        assertTrue(mirror.disconnected.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void cameraTileOpensCameraShareForTheTvOnceGranted() throws Exception {
        MainActivity main = homeConnectedToTv();
        // the first tap asks for the camera; the grant alone opens the camera screen
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.camera_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // getNextStartedActivity first yields the permission request's own intent; consuming it
        // here is what lets the next call return the share screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the result by itself, so the test grants CAMERA and calls
        // onRequestPermissionsResult as the system would.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Camera2ShareActivity.class.getName(), share.getComponent().getClassName());
        // The camera screen receives the connected TV's IP and the mirror port 42503 as extras.
        assertEquals(DMSDeviceManager.getInstance(app).getCurrDevice().getIp(), share.getStringExtra("ip"));
        assertEquals(42503, share.getIntExtra("port", 0));
    }

    @Test
    public void withoutATvMirrorAndCameraOfferTheTvList() throws Exception {
        // No homeConnectedToTv here: no TV is started, no device is current, and the singletons
        // are not reset.
        System.setProperty(com.elmetra.saasapi.util.ConfigUtil.BACKEND_PROPERTY, "http://127.0.0.1:9/"); // no backend here
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.mirror_rl).performClick();
        waitFor("the TV list", () -> shadowOf(app).getLatestPopupWindow() instanceof DeviceChangeListPop
                && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().dismiss();
        // Clears the activities started so far, so the final assertion sees only what the camera
        // tap started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.camera_btn).performClick();
        // The wait only checks that a popup shows again; the assertion then confirms no screen
        // opened.
        waitFor("the TV list", () -> shadowOf(app).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
