/*
 * Drives the remote feature through RemoteKit. One test connects to a TV and checks that the Apps
 * tab's grid lists the TV's two apps. It then checks that tapping an app sends a TR_OPEN_APP
 * command carrying its package, and that an empty app slot on the Remote tab is filled through the
 * picker pop-up and then opens the chosen app. The other test starts without connecting and checks
 * the Remote tab's no-device cover and the device list its button opens. Each test assigns kit
 * first, and tearDown closes it afterwards.
 */
package com.elmetra.jobs.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elmetra.dms.R;
import com.elmetra.play.widget.popwindow.DeviceChangeListPop;
import com.elmetra.play.widget.popwindow.RemoteControlAppListPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** The TV's apps on the Apps tab and in the Remote tab's app slots; and the remote without a TV. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the TV stand-in's icons are bare PNG signatures, which only native decoding turns down quietly
public class TvAppsJobTest {
    /**
     * Template for the expected open-app command; %s takes the package name, so "com.tv.movies"
     * yields keyCode="com.tv.movies".
     */
    private static final String OPEN = RemoteKit.HEAD + "<action name=\"setCommand\" eventAction=\"TR_OPEN_APP\" keyCode=\"%s\" /></root>";
    private RemoteKit kit;

    @After
    public void tearDown() throws Exception {
        // kit is assigned on each test's first line, so this closes whatever that test started.
        kit.close();
    }

    /**
     * Reads the name label of the grid's child at this index; child index matches adapter position
     * here because the two rows are laid out from the top.
     */
    private static String name(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void theAppsTabShowsTheTvsAppsAndOpensOneAndAnAppSlotOpensTheChosenApp() throws Exception {
        kit = new RemoteKit(false).startAndConnect();
        kit.tab(R.id.apps);
        RecyclerView grid = kit.activity.findViewById(R.id.rv);
        RemoteKit.waitFor("the app list", () -> grid.getChildCount() == 2);
        assertEquals("Movies", name(grid, 0));
        assertEquals("Settings", name(grid, 1));
        // sends(1, action) returns the commands sent while the click runs, compared as a whole
        // list against the single open command.
        assertEquals(Collections.singletonList(String.format(OPEN, "com.tv.movies")),
                kit.sends(1, () -> grid.getChildAt(0).performClick()));

        // the Remote tab's first app slot: empty, so it opens the picker; the chosen app is saved to the slot
        kit.tab(R.id.remote);
        // Page 1 of the remote's pager holds the app slots; false skips the smooth scroll so the
        // page is current at once.
        kit.activity.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(1, false);
        RemoteKit.idle(500);
        kit.click(R.id.fl_add4);
        PopupWindow pop = shadowOf(kit.app).getLatestPopupWindow();
        assertTrue(pop instanceof RemoteControlAppListPop);
        RecyclerView choices = pop.getContentView().findViewById(R.id.rv);
        // The pop-up's list is measured and laid out by hand so its rows exist as children before
        // getChildAt is called.
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 1000);
        // Child 1 is the second app, "Settings", given the order checked on the Apps tab above.
        choices.getChildAt(1).performClick();
        pop.getContentView().findViewById(R.id.confirm_tv).performClick();
        RemoteKit.idle(300);
        assertEquals("Settings", kit.activity.<TextView>findViewById(R.id.tv_add4).getText().toString());
        // Once filled, the slot sends the open command for its saved package rather than showing
        // the picker again.
        assertEquals(Collections.singletonList(String.format(OPEN, "com.tv.settings")), kit.sends(1, () -> kit.click(R.id.fl_add4)));
    }

    @Test
    public void withoutATvTheRemoteTabCoversItsKeysAndOffersTheDeviceList() throws Exception {
        kit = new RemoteKit(false).start();
        kit.tab(R.id.remote);
        View noDevice = kit.activity.findViewById(R.id.no_device);
        assertEquals(View.VISIBLE, noDevice.getVisibility());
        noDevice.findViewById(R.id.btn).performClick();
        RemoteKit.idle(300);
        PopupWindow pop = shadowOf(kit.app).getLatestPopupWindow();
        assertTrue(pop instanceof DeviceChangeListPop && pop.isShowing());
    }
}
