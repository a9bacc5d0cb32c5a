/*
 * Runs the launcher activity and ScreenCastActivity under Robolectric against one BackendStandIn
 * started for the whole class, whose address reaches the app through a system property. The
 * helpers launch the package's launcher activity, tap a bottom-bar item and require exactly one
 * visible fragment afterwards, and advance the main looper. They also poll a condition while
 * letting background threads run. The tests cover tabs on both screens, the two-press Back exit
 * rule, the Settings tab's temporary registration counted by the backend, the app picker's badges,
 * reuse of fragments after recreation, and leaving while one-screen casting.
 */
package com.elmetra.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.activity.ScreenCastActivity;
import com.elmetra.play.fragment.AppsFragment;
import com.elmetra.play.fragment.HomeFragment;
import com.elmetra.play.fragment.RemoteFragment;
import com.elmetra.play.fragment.SettingsFragment;
import com.elmetra.play.liveData.AppExitLiveData;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.popwindow.RemoteControlAppListPop;
import com.elmetra.saasapi.util.ConfigUtil;
import com.elmetra.stub.backend.BackendStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The launcher screen (MainActivity) and the alternate main screen (ScreenCastActivity): their
 * tabs, Back, and the Settings tab's temporary registration at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Shared by every test in the class: started once in startBackend and stopped once in
     * stopBackend.
     */
    private static BackendStandIn backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", BackendStandIn.DEFAULT_SEED);
        // The value start returns is set under ConfigUtil.BACKEND_PROPERTY before any activity is
        // built, so the app reads it when it first calls the backend.
        System.setProperty(ConfigUtil.BACKEND_PROPERTY, backend.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private Activity launch() {
        // Resolves the activity from the manifest's launcher entry instead of naming a class, so
        // the test follows whatever the package declares as its launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // With the choreographer paused, frame callbacks run only as idle advances the looper
            // clock, so layout happens at the points the test chooses.
            ShadowChoreographer.setPaused(true);
            return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test as an assertion rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps the bottom bar's item; the fragment shown then is the only visible one. */
    private static Fragment tap(FragmentActivity activity, int item) {
        // The item is looked up inside the tab bar, so an id reused elsewhere in the layout is not
        // clicked instead.
        activity.findViewById(R.id.tabbar).findViewById(item).performClick();
        // 200 ms of looper time lets the fragment transaction commit before visibility is checked.
        idle(200);
        List<Fragment> visible = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                visible.add(f);
            }
        }
        // Exactly one visible fragment proves the previous tab was hidden rather than left
        // showing.
        assertEquals(1, visible.size());
        return visible.get(0);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every message that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls for up to 20 s of real time. Each round advances the looper 10 ms and sleeps 20 ms, so
     * background work such as backend calls can finish and post results to the main thread.
     */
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

    private static void back(Activity activity) {
        // Calls onKeyDown directly, so the activity's own Back handling runs without going through
        // key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launcherShowsEachTabAndBackTwiceWithinTwoSecondsLeaves() {
        FragmentActivity main = (FragmentActivity) launch();
        assertEquals("com.elmetra.play.activity.MainActivity", main.getClass().getName());
        assertTrue(tap(main, R.id.remote) instanceof RemoteFragment);
        assertTrue(tap(main, R.id.apps) instanceof AppsFragment);
        assertTrue(tap(main, R.id.settings) instanceof SettingsFragment);
        Fragment home = tap(main, R.id.home);
        assertTrue(home instanceof HomeFragment);
        // the launcher's Home title has no back arrow
        assertFalse(home.getView().findViewById(R.id.title_view).findViewById(R.id.title_back_iv).isShown());

        // The first Back only shows the exit_app hint; the second, a moment later, must finish the
        // activity and post TRUE to AppExitLiveData.
        back(main);
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        assertEquals(Boolean.TRUE, AppExitLiveData.getInstance().getValue());
    }

    @Test
    public void backAgainAfterTwoSecondsOnlyShowsTheHintAgain() throws Exception {
        Activity main = launch();
        back(main);
        // Sleeps real time, not looper time, past two seconds; reset then clears the first hint so
        // the assertion sees a freshly shown toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsTabRegistersATemporaryUserAtTheBackend() {
        FragmentActivity main = (FragmentActivity) launch();
        // The count is read before the tap because the backend is shared by the class, so earlier
        // tests' registrations don't disturb the +1 check.
        int before = backend.hits("/user/device/regist/temporary");
        tap(main, R.id.settings);
        // The token arrives from a background request, so this polls rather than idling for a
        // fixed time.
        waitFor("the user token", () -> !SharePreferenceUtil.getString("user_token", "").isEmpty());
        assertTrue(SharePreferenceUtil.getString("user_token", "").startsWith("ut-"));
        assertEquals(before + 1, backend.hits("/user/device/regist/temporary"));
    }

    @Test
    public void alternateMainScreenShowsItsThreeTabsAndItsBackArrowLeavesAtOnce() {
        ShadowChoreographer.setPaused(true);
        ScreenCastActivity cast = Robolectric.buildActivity(ScreenCastActivity.class).setup().get();
        HomeFragment home = (HomeFragment) tap(cast, R.id.home);
        TextView title = home.getView().findViewById(R.id.title_view).findViewById(R.id.title_name);
        assertEquals(cast.getString(R.string.main_onecast_text), title.getText().toString());
        assertTrue(tap(cast, R.id.remote) instanceof RemoteFragment);
        assertTrue(tap(cast, R.id.apps) instanceof AppsFragment);
        // The tab bar's first child holds the menu item views; a count of 3 means only Home,
        // Remote and Apps are offered.
        assertEquals(3, ((android.view.ViewGroup) ((android.view.ViewGroup) cast.findViewById(R.id.tabbar))
                .getChildAt(0)).getChildCount());

        // its Home title shows a back arrow at the title's left, and a tap on it leaves at once
        tap(cast, R.id.home);
        // Home is reselected above so its title is on screen before the arrow is measured.
        View back = home.getView().findViewById(R.id.title_view).findViewById(R.id.title_back_iv);
        assertTrue(back.isShown());
        int[] at = new int[2];
        int[] titleAt = new int[2];
        back.getLocationInWindow(at);
        title.getLocationInWindow(titleAt);
        // The arrow must have a width, start at x = 0 in the window, and end before the title
        // begins; for example, a 48 px arrow at 0 needs the title at x > 48.
        assertTrue(back.getWidth() > 0 && at[0] == 0 && at[0] + back.getWidth() < titleAt[0]);
        back.performClick();
        assertTrue(cast.isFinishing());
    }

    @Test
    public void appPickerShowsEveryIconAndTheBadgesAndDimsOnlyTheAppsLeftOutOnceThreeArePicked() {
        Activity main = launch();
        List<AppInfo> apps = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AppInfo app = new AppInfo();
            app.packageName = "com.tv.app" + i;
            app.appName = "App " + i;
            app.icon = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQ63gKAAJTAYzS8q3uAAAAAElFTkSuQmCC"; // a 1x1 PNG
            apps.add(app);
        }
        RemoteControlAppListPop pop = new RemoteControlAppListPop(main);
        pop.showPop(apps);
        idle(200);
        RecyclerView grid = pop.getContentView().findViewById(R.id.rv);
        // Picks rows 0 to 2 in order; the checks below expect a badge on those rows and the
        // dimming layer logo_bg1 only on row 3.
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
            idle(200);
        }
        for (int i = 0; i < 4; i++) {
            View row = grid.getChildAt(i);
            assertTrue(row.findViewById(R.id.logo).isShown());
            assertEquals(i < 3, row.findViewById(R.id.index).isShown());
            assertEquals(i == 3, row.findViewById(R.id.logo_bg1).isShown());
        }
        // Badges number picks from 1 in pick order, so the first-picked row reads "1".
        assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.index)).getText().toString());
    }

    @Test
    public void recreatedLauncherReusesItsTabsInsteadOfAddingCopies() {
        ShadowChoreographer.setPaused(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.android.controller.ActivityController<com.elmetra.play.activity.MainActivity> controller =
                Robolectric.buildActivity(com.elmetra.play.activity.MainActivity.class, launch).setup();
        tap(controller.get(), R.id.settings);
        // the system drops the screen (e.g. the process in the background) and builds it again from its saved state
        android.os.Bundle saved = new android.os.Bundle();
        // Runs the lifecycle of a system-destroyed screen: state is saved into saved before stop
        // and destroy.
        controller.pause().saveInstanceState(saved).stop().destroy();
        // setup(saved) passes the bundle to creation, so the fragment manager restores the earlier
        // tabs before the activity adds its own.
        FragmentActivity main = Robolectric.buildActivity(com.elmetra.play.activity.MainActivity.class, launch).setup(saved).get();
        assertTrue(tap(main, R.id.settings) instanceof SettingsFragment);
        assertTrue(tap(main, R.id.remote) instanceof RemoteFragment);
        assertTrue(tap(main, R.id.apps) instanceof AppsFragment);
        assertTrue(tap(main, R.id.home) instanceof HomeFragment);
        // Four fragments after visiting all four tabs means each restored fragment was reused;
        // added copies would raise the count.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void alternateMainScreenWhileOneScreenCastingAsksBeforeLeaving() {
        ShadowChoreographer.setPaused(true);
        ScreenCastActivity cast = Robolectric.buildActivity(ScreenCastActivity.class).setup().get();
        // A static flag, set after setup; the finally block clears it so later tests in the same
        // runtime don't start as casting.
        ScreenCastActivity.isOneScreening = true;
        try {
            back(cast);
            // While casting, the first Back shows exit_screen and keeps the screen open.
            assertEquals(cast.getString(R.string.exit_screen), ShadowToast.getTextOfLatestToast());
            assertFalse(cast.isFinishing());
            back(cast);
            // The second Back posts TRUE to AppExitLiveData.
            assertEquals(Boolean.TRUE, AppExitLiveData.getInstance().getValue());
        } finally {
            ScreenCastActivity.isOneScreening = false;
        }
    }
}
