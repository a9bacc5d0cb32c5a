/*
 * Walks from the launcher to every secondary screen. It grants permissions, reports Wi-Fi as
 * connected, starts a TvStandIn, builds MainActivity, and connects to the first listed device. For
 * each control it then checks the started intent and builds that activity from it. Each test
 * instance creates its own TV and backend; the constructor starts the backend and publishes its
 * address as a system property, and stop shuts both down after the test. opens is the core helper:
 * it clears pending starts, runs the control, asserts the intent's component, and returns the
 * built screen so nested screens can be reached from it.
 */
package com.elmetra.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.base.qrcode.CZXingQrCodeActivity;
import com.elmetra.dms.R;
import com.elmetra.play.activity.AboutUsActivity;
import com.elmetra.play.activity.AudioListActivity;
import com.elmetra.play.activity.DocumentListActivity;
import com.elmetra.play.activity.DocumentTypeListActivity;
import com.elmetra.play.activity.FeedbackActivity;
import com.elmetra.play.activity.HelpCenterActivity;
import com.elmetra.play.activity.ImageListActivity;
import com.elmetra.play.activity.MainActivity;
import com.elmetra.play.activity.PhotoPickerActivity;
import com.elmetra.play.activity.ProjectionTutorialActivity;
import com.elmetra.play.activity.QuestionDetailActivity;
import com.elmetra.play.activity.RemoteControlActivity;
import com.elmetra.play.activity.RemoteGuideActivity;
import com.elmetra.play.activity.SetNameActivity;
import com.elmetra.play.activity.VideoListActivity;
import com.elmetra.play.fragment.HomeFragment;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.saasapi.util.ConfigUtil;
import com.elmetra.stub.backend.BackendStandIn;
import com.elmetra.stub.tv.TvStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Every screen opens from the control the user reaches it by, with the phone on Wi-Fi, connected
 * to the TV stand-in through the Home tab's device list, and the backend stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new TV per instance; JUnit builds a new instance for each test method, so nothing carries
     * over between tests.
     */
    private final TvStandIn tv = new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON);
    private final BackendStandIn backend;

    public ScreenWalkTest() throws Exception {
        backend = new BackendStandIn("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", BackendStandIn.DEFAULT_SEED);
        // Set in the constructor so the property exists before the test builds any activity.
        System.setProperty(ConfigUtil.BACKEND_PROPERTY, backend.start(0));
    }

    @After
    public void stop() throws Exception {
        tv.stop();
        backend.stop();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            idle(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Each id is looked up under the view found for the previous one, so a path such as title_view
     * then title_right_iv reaches the icon inside that title.
     */
    private static void click(View root, int... path) {
        View v = root;
        for (int id : path) {
            v = v.findViewById(id);
        }
        v.performClick();
    }

    private static void clickRow(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Waits until the adapter has bound position 0, since rows can arrive from background
        // loading after setup.
        waitFor("a row in the list", () -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The control starts exactly this screen, and the screen sets up from that intent. */
    private Activity opens(Runnable control, Class<? extends Activity> screen) {
        ShadowApplication shadowApp = shadowOf(app);
        // Clears earlier starts so getNextStartedActivity returns only what this control starts.
        shadowApp.clearNextStartedActivities();
        control.run();
        idle(300);
        Intent started = shadowApp.getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        // Compared by class name because the intent names the target only through its component.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started intent makes the screen set up with whatever extras the
        // control put in it.
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        idle(300);
        return opened;
    }

    @Test
    public void everyScreenOpensFromItsControl() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // all-files access: Environment.isExternalStorageManager asks about the first external volume
        ShadowEnvironment.addExternalDir("sdcard");
        // A Wi-Fi network marked CONNECTED and available, registered both as the active network
        // and under TYPE_WIFI so either lookup finds it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // The TV starts before the launcher is built so the Home tab's search can list it.
        tv.start();

        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        MainActivity main = controller.get();
        // 2000 ms of looper time lets the device search run and fill the list.
        idle(2000);
        // Fragments are found by tab-index tags: "0" here for Home, later "3" for Settings and "1"
        // for Remote.
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        // Tapping the first device row starts the connection; the wait polls the device manager
        // until a current device is set.
        clickRow(main, R.id.rv_device_list);
        waitFor("the TV connected", () -> DMSDeviceManager.getInstance(app).getCurrDevice() != null);
        idle(500);

        // A new user's first tap on Photos asks for the media permissions; once granted, the photo list opens.
        click(home, R.id.image_btn);
        // The first tap only requests permissions, identified by the media-scan request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(HomeFragment.REQUEST_CODE_MEDIA_SCAN, asked.requestCode);
        opens(() -> {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // A zero-filled result array reports every permission as granted, since
            // PERMISSION_GRANTED is 0; delivering it to the activity is what opens the list.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }, ImageListActivity.class);
        // With the permissions now held, the same tap opens the list directly.
        opens(() -> click(home, R.id.image_btn), ImageListActivity.class);
        opens(() -> click(home, R.id.video_btn), VideoListActivity.class);
        opens(() -> click(home, R.id.audio_btn), AudioListActivity.class);
        Activity documents = opens(() -> click(home, R.id.docu_btn), DocumentTypeListActivity.class);
        // The first row of the document-type screen leads to the document list.
        opens(() -> clickRow(documents, R.id.rv), DocumentListActivity.class);
        opens(() -> click(home, R.id.remote_btn), RemoteControlActivity.class);
        opens(() -> click(home, R.id.tutorial_rl), ProjectionTutorialActivity.class);
        // The Home title's right icon opens the QR scanner.
        opens(() -> click(home, R.id.title_view, R.id.title_right_iv), CZXingQrCodeActivity.class);

        click(main.findViewById(R.id.tabbar), R.id.settings);
        idle(300);
        View settings = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        opens(() -> click(settings, R.id.set_name, R.id.item_rl), SetNameActivity.class);
        Activity help = opens(() -> click(settings, R.id.help, R.id.item_rl), HelpCenterActivity.class);
        opens(() -> clickRow(help, R.id.rv), QuestionDetailActivity.class);
        Activity feedback = opens(() -> click(settings, R.id.suggest, R.id.item_rl), FeedbackActivity.class);
        opens(() -> {
            // Tapping the first row of the feedback image list shows a pop-up, and its album entry
            // opens the photo picker.
            clickRow(feedback, R.id.image_rv);
            click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.select_album_tv);
        }, PhotoPickerActivity.class);
        opens(() -> click(settings, R.id.about_us, R.id.item_rl), AboutUsActivity.class);

        click(main.findViewById(R.id.tabbar), R.id.remote);
        idle(300);
        View remote = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        opens(() -> click(remote, R.id.title_view, R.id.title_right_iv), RemoteGuideActivity.class);
    }
}
