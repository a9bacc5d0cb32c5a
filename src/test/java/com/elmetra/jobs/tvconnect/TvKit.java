package com.elmetra.jobs.tvconnect;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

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

/** The app started on MainActivity on Wi-Fi, in a fresh "process", with TV stand-ins of the test's own. */
class TvKit {
    static final String CONNECTED = "<?xml version=\"1.0\" encoding=\"utf-8\"?> <root><action name=\"setCommand\" "
            + "eventAction=\"TR_PRESS\" keyCode=\"COMMAND_SHOW_CONNECTED\" /></root>";
    final Application app = RuntimeEnvironment.getApplication();
    final List<TvStandIn> tvs = new ArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    TvKit() throws Exception {
        // Sets each singleton's static mInstance to null by reflection, so that a singleton left
        // behind by an earlier test in the same class loader is not reused and the next
        // getInstance starts afresh.
        for (Class<?> c : new Class<?>[]{DLNAManager.class, DMCManager.class, DMSDeviceManager.class, ModuleVersionManager.class}) {
            Field instance = c.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // These are granted before the activity exists, so the app's permission checks pass from
        // its first onCreate.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        // Both the active network and the TYPE_WIFI entry are set, so either lookup sees connected
        // Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    TvStandIn tv(String room) throws Exception {
        TvStandIn tv = new TvStandIn("Whale TV_" + room, "AndroidTV X1", TvStandIn.VERSION_JSON);
        tv.start();
        tvs.add(tv);
        return tv;
    }

    /** Starts the app (the Wi-Fi report starts the search); the user leaves and comes back once. */
    MainActivity start() {
        // The choreographer is paused before the activity is built.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // One second of main-looper time lets the start-up work queued by setup run before the
        // pause and resume.
        idle(1000);
        controller.pause().resume();
        return activity;
    }

    /** Waits until the Home tab lists this many TVs. */
    RecyclerView rows(int count) {
        RecyclerView rows = activity.findViewById(R.id.rv_device_list);
        // Each poll first runs 300 ms of looper time so layout can catch up. It requires both the
        // adapter count and the laid-out child count to equal count, so getChildAt(0) is a real
        // view that can be clicked. For rows(1), that means one item and one child.
        waitFor(count + " TV rows", () -> {
            idle(300);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count;
        });
        return rows;
    }

    void close() throws Exception {
        if (controller != null) {
            // controller stays null when start() was never called.
            controller.pause().stop().destroy();
        }
        DLNAManager.getInstance().destroy();
        for (TvStandIn tv : tvs) {
            tv.stop();
        }
    }

    static void idle(long ms) {
        // Moves the main looper's fake clock forward by ms and runs everything that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds; its clock (the heartbeats' periods) keeps up with real time. */
    static void waitFor(String what, BooleanSupplier condition) {
        long start = System.nanoTime();
        long moved = 0;
        while (!condition.getAsBoolean()) {
            long elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            // Fails once more than 30000 ms of real time have gone by without the condition
            // holding.
            if (elapsed > TimeUnit.SECONDS.toMillis(30)) {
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

    /** The phone's media: one file, whose path its row gives (as the album and other apps' links do). */
    public static class Album extends ContentProvider {
        /**
         * Static, so the test can set it without a reference to the provider instance Robolectric
         * creates; every instance shares it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single DATA column with one row, returned for every URI, projection and selection.
            // Whatever is asked, the answer is the file at path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true means the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are inert: no type, nothing inserted, and zero rows deleted
            // or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
