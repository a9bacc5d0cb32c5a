/*
 * Uses a TvKit built per test and closed after it to run TvStandIn TVs, build the launcher and
 * read the Home tab's device rows. Tests tap rows or the device pop-up, then wait for two things:
 * the connect notice arriving at the TV over its kind's channel, recorded in seekTargets or
 * socketDocuments, and the room name appearing on the Home tab. A lost TV is simulated by stopping
 * its TvStandIn and waiting for the disconnect toast. The last test toggles the auto-connect
 * setting and checks that a returning TV is reconnected only while the setting is on.
 */
package com.elmetra.jobs.tvconnect;

import static com.elmetra.jobs.tvconnect.TvKit.CONNECTED;
import static com.elmetra.jobs.tvconnect.TvKit.idle;
import static com.elmetra.jobs.tvconnect.TvKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.stub.tv.TvStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Home tab finds the TVs, connects, switches TVs (Android and Linux) in the device pop-up, auto-connects, and reports a lost TV. */
@RunWith(RobolectricTestRunner.class)
public class FindAndConnectTest {
    private final TvKit kit;

    public FindAndConnectTest() throws Exception {
        kit = new TvKit();
    }

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    /**
     * The Home tab's current-device label: the room name once connected, a search prompt
     * otherwise.
     */
    private String shown() {
        return ((TextView) kit.activity.findViewById(R.id.tv_device_wifi)).getText().toString();
    }

    private void loseAndReport(TvStandIn tv) throws Exception {
        // Cleared first so an earlier disconnect toast cannot satisfy the wait.
        ShadowToast.reset();
        tv.stop();
        String lost = kit.app.getString(R.string.tv_disconnect);
        waitFor("the loss reported", () -> lost.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the TV got COMMAND_SHOW_CONNECTED by its kind's path: DLNA, or TCP 4123 for a Linux TV. */
    private static boolean toldConnected(TvStandIn tv) {
        // A Linux TV records the notice in socketDocuments and any other TV in seekTargets.
        return (tv.isLinux() ? tv.socketDocuments : tv.seekTargets).contains(CONNECTED);
    }

    /** Picks the TV of this room in the device pop-up. */
    private void switchTo(String room) {
        kit.activity.findViewById(R.id.iv_change).performClick();
        idle(100);
        PopupWindow pop = shadowOf(kit.app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = pop.getContentView().findViewById(R.id.sort_lv);
        // The pop-up must list exactly the two TVs; the item whose text contains the room is
        // chosen at index 0, otherwise index 1.
        assertEquals(2, list.getAdapter().getCount());
        int index = list.getAdapter().getItem(0).toString().contains(room) ? 0 : 1;
        // A null view still fires the list's item-click listener for that position.
        list.performItemClick(null, index, index);
        assertFalse(pop.isShowing());
    }

    @Test
    public void listsTheTvsSwitchesInThePopUpAndReportsTheLostTv() throws Exception {
        TvStandIn android = kit.tv("Living Room");
        // Built and started here, then added to kit.tvs before kit.start, unlike the TV made
        // through kit.tv.
        TvStandIn linux = new TvStandIn("Whale TV_Bedroom", "Whale Linux TV", TvStandIn.VERSION_JSON);
        linux.start();
        kit.tvs.add(linux);
        kit.start();
        RecyclerView rows = kit.rows(2);
        View first = rows.getChildAt(0);
        String firstRoom = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        (firstRoom.equals("Living Room") ? first : rows.getChildAt(1)).performClick();
        waitFor("the Android TV told it is connected", () -> toldConnected(android));
        waitFor("its name on the Home tab", () -> shown().equals("Living Room"));

        // either way between the two kinds, the chosen TV is told once
        switchTo("Bedroom");
        waitFor("the Linux TV told it is connected", () -> toldConnected(linux));
        waitFor("its name on the Home tab", () -> shown().equals("Bedroom"));
        // Clearing means the next wait succeeds only on a new notice sent by switching back.
        android.seekTargets.clear();
        switchTo("Living Room");
        waitFor("the Android TV told again", () -> toldConnected(android));
        waitFor("its name on the Home tab", () -> shown().equals("Living Room"));
        // Exactly one notice reached the Linux TV, so switching away from it sent nothing further.
        assertEquals(1, linux.socketDocuments.stream().filter(CONNECTED::equals).count());

        // a cast screen open when the TV goes
        kit.activity.findViewById(R.id.tutorial_rl).performClick();
        // The tutorial control starts a screen, built here from its intent so it is open when the
        // TV goes.
        Intent started = shadowOf(kit.activity).getNextStartedActivity();
        Activity cast = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
        loseAndReport(android);
        // Losing the TV must finish the open cast screen.
        assertTrue(cast.isFinishing());
        // Either of the two search prompts is accepted.
        waitFor("the search shown again", () -> shown().equals(kit.app.getString(R.string.main_select_search_device))
                || shown().equals(kit.app.getString(R.string.main_search_device)));
    }

    @Test
    public void aSecondTapInTheListMovesTheMarkToThatTv() throws Exception {
        kit.tv("Living Room");
        kit.tv("Kitchen");
        kit.start();
        RecyclerView rows = kit.rows(2);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        idle(100);
        // After two taps, only the last tapped row shows the right_icon mark.
        assertEquals(View.GONE, mark(rows, 0));
        assertEquals(View.VISIBLE, mark(rows, 1));
    }

    private static int mark(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.right_icon).getVisibility();
    }

    @Test
    public void aReturningTvIsConnectedAgainOnlyWhileTheSettingIsOn() throws Exception {
        TvStandIn tv = kit.tv("Living Room");
        kit.start();
        kit.rows(1).getChildAt(0).performClick();
        waitFor("connected", () -> tv.seekTargets.contains(CONNECTED));
        BottomNavigationView tabs = kit.activity.findViewById(R.id.tabbar);
        tabs.setSelectedItemId(R.id.settings);
        idle(300);
        View autoConnect = kit.activity.findViewById(R.id.auto_connect).findViewById(R.id.item_rl);
        autoConnect.performClick();
        // One tap turns auto-connect off, confirmed through the stored preference.
        assertFalse(SharePreferenceUtil.getAutoConnectStatus(kit.app));
        loseAndReport(tv);
        tv.seekTargets.clear();
        tv.start();
        kit.rows(1);
        // 3000 ms with the TV listed again and the setting off; no new connect notice may arrive.
        idle(3000);
        assertFalse(tv.seekTargets.contains(CONNECTED));

        autoConnect.performClick();
        assertTrue(SharePreferenceUtil.getAutoConnectStatus(kit.app));
        // Another TV is added; with the setting back on, the wait expects Living Room to get the
        // notice with no tap.
        kit.tv("Bedroom");
        waitFor("connected again by itself", () -> tv.seekTargets.contains(CONNECTED));
    }
}
