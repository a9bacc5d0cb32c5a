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

/** Job 2: the Home tab finds the TVs, connects, switches TVs in the device pop-up, auto-connects, and reports a lost TV. */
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

    private String shown() {
        return ((TextView) kit.activity.findViewById(R.id.tv_device_wifi)).getText().toString();
    }

    private void loseAndReport(TvStandIn tv) throws Exception {
        ShadowToast.reset();
        tv.stop();
        String lost = kit.app.getString(R.string.tv_disconnect);
        waitFor("the loss reported", () -> lost.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsTheTvsSwitchesInThePopUpAndReportsTheLostTv() throws Exception {
        TvStandIn living = kit.tv("Living Room");
        TvStandIn bedroom = kit.tv("Bedroom");
        kit.start();
        RecyclerView rows = kit.rows(2);
        View first = rows.getChildAt(0);
        String firstRoom = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        TvStandIn picked = firstRoom.equals("Living Room") ? living : bedroom;
        TvStandIn other = picked == living ? bedroom : living;
        first.performClick();
        waitFor("the picked TV told it is connected", () -> picked.seekTargets.contains(CONNECTED));
        waitFor("its name on the Home tab", () -> shown().equals(firstRoom));

        kit.activity.findViewById(R.id.iv_change).performClick();
        idle(100);
        PopupWindow pop = shadowOf(kit.app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = pop.getContentView().findViewById(R.id.sort_lv);
        assertEquals(2, list.getAdapter().getCount());
        int index = list.getAdapter().getItem(0).toString().contains(firstRoom) ? 1 : 0;
        list.performItemClick(null, index, index);
        assertFalse(pop.isShowing());
        waitFor("the other TV told it is connected", () -> other.seekTargets.contains(CONNECTED));
        String otherRoom = firstRoom.equals("Living Room") ? "Bedroom" : "Living Room";
        waitFor("its name on the Home tab", () -> shown().equals(otherRoom));

        // a cast screen open when the TV goes
        kit.activity.findViewById(R.id.tutorial_rl).performClick();
        Intent started = shadowOf(kit.activity).getNextStartedActivity();
        Activity cast = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
        loseAndReport(other);
        assertTrue(cast.isFinishing());
        waitFor("the search shown again", () -> shown().equals(kit.app.getString(R.string.main_select_search_device))
                || shown().equals(kit.app.getString(R.string.main_search_device)));
    }
}
