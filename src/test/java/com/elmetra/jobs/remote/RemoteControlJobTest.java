/*
 * Drives the app's remote-control screens under Robolectric and checks the exact XML documents the
 * connected TV receives for each control. Helpers build touches, swipes, rotation-vector sensor
 * events and picks on the mode guide activity. Each check clears what the TV got, runs one action,
 * waits for the expected number of documents and compares them regardless of order. The first test
 * covers MainActivity's Remote tab against a TV reached over DLNA; the other two open
 * RemoteControlActivity from the home tile against a Linux TV, whose documents come over its
 * socket.
 */
package com.elmetra.jobs.remote;

import static com.elmetra.jobs.remote.RemoteKit.HEAD;
import static com.elmetra.jobs.remote.RemoteKit.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.elmetra.dms.R;
import com.elmetra.play.activity.RemoteControlActivity;
import com.elmetra.play.activity.RemoteGuideActivity;
import com.elmetra.play.fragment.RemoteFragment;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dragsortlist.DragSortListLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Each control of the Remote tab, from a tap to the exact XML the TV gets. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlJobTest {
    /**
     * Assigned at the start of each test, before anything else, because tearDown closes it.
     */
    private RemoteKit kit;

    @After
    public void tearDown() throws Exception {
        // Destroys the activity and the DLNA manager and stops the TV, so the next test starts
        // with nothing left running.
        kit.close();
    }

    /**
     * Builds the expected pointer-move document; move(3, -2, false) gives HEAD, then `<action
     * name="setEventMoveAction" eventAction="TR_MOVE" x="3" y="-2" />`, then `</root>`, while
     * scroll=true ends the tag with ` isScroll="true"/>` instead.
     */
    private static String move(int x, int y, boolean scroll) {
        return HEAD + "<action name=\"setEventMoveAction\" eventAction=\"TR_MOVE\" x=\"" + x + "\" y=\"" + y + "\""
                + (scroll ? " isScroll=\"true\"/>" : " />") + "</root>";
    }

    private View popup(int id) {
        // Robolectric records only the latest popup, so the caller must have just opened the one
        // it means.
        PopupWindow pop = shadowOf(kit.app).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    private View dialog(String tag, int id) {
        // The cast throws if the tag names no DialogFragment; a missing tag gives a
        // NullPointerException.
        return ((DialogFragment) kit.activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    /** Picks a mode on the mode guide opened from the Remote tab's title icon. */
    private void mode(int modeName) {
        // Only for the Remote tab inside MainActivity; the standalone remote screen calls pickMode
        // with its own activity.
        pickMode(kit.activity, modeName);
    }

    private static void pickMode(android.app.Activity screen, int modeName) {
        // Robolectric only records the started intent, so the guide activity is built from it by
        // hand.
        screen.<TitleView>findViewById(R.id.title_view).getRightImg().performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        RemoteGuideActivity guide = Robolectric.buildActivity(RemoteGuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        String name = guide.getString(modeName);
        // Pages through the guide without animation, idling 100 ms so each page's views are laid
        // out, and clicks the child whose tv_mode text equals the localized mode name; if no page
        // matches, the AssertionError names the mode.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            RemoteKit.idle(100);
            // ViewPager also keeps neighbouring pages as children, so the match may lie on a page
            // next to the current one.
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView text = pager.getChildAt(i).findViewById(R.id.tv_mode);
                if (name.equals(text.getText().toString())) {
                    pager.getChildAt(i).performClick();
                    RemoteKit.idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no page for " + name);
    }

    private static void touch(View view, int action, float x, float y, long downTime, long at) {
        // The event time is downTime plus the offset, so a DOWN at 0 and an UP at 20 form one 20
        // ms press; the event is recycled because obtain draws from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * After the up, 400 ms of main-looper time lets callbacks the view posts run before the caller
     * looks at what was sent.
     */
    private void tap(int id, float x, float y) {
        View view = kit.activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t, 0);
        touch(view, MotionEvent.ACTION_UP, x, y, t, 20);
        RemoteKit.idle(400);
    }

    /**
     * Moves through the midpoint at 10 ms and reaches the end at 20 ms, then lifts at 30 ms;
     * swiping from (300,500) to (300,200) passes (300,350).
     */
    private void swipe(int id, float x0, float y0, float x1, float y1) {
        View view = kit.activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, t, 0);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, t, 10);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1, t, 20);
        touch(view, MotionEvent.ACTION_UP, x1, y1, t, 30);
        RemoteKit.idle(100);
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
     * defaults to the position, so "f1" is the second page.
     */
    private Fragment page2() {
        for (Fragment tab : kit.activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RemoteFragment) {
                return tab.getChildFragmentManager().findFragmentByTag("f1");
            }
        }
        throw new AssertionError("no Remote tab");
    }

    /** The phone's rotation about its z axis, as the rotation-vector sensor reports it. */
    private static void turn(SensorManager sensors, double degrees) {
        // A rotation of θ about z has a rotation vector of (0, 0, sin(θ/2)); 1 degree gives about
        // 0.00873. The event reaches every listener registered for the sensor.
        float half = (float) Math.sin(Math.toRadians(degrees) / 2);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)).setValues(new float[]{0, 0, half})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    private void check(String control, Runnable action, String... expected) {
        // sends waits for at least expected.length documents and then settles 300 ms, so any extra
        // document lengthens the list and fails the assertion; with no expected documents the
        // action must send nothing but heartbeats.
        List<String> got = kit.sends(expected.length, action);
        // DLNA actions run side by side, so what one control sends may land in any order
        List<String> want = new ArrayList<>(Arrays.asList(expected));
        // Sorting both lists compares them as multisets: two identical move documents must both
        // arrive.
        Collections.sort(want);
        Collections.sort(got);
        assertEquals(control, want, got);
    }

    @Test
    public void everyControlOfTheRemoteTabSendsItsExactXmlToTheTv() throws Exception {
        // false picks the non-Linux TV, so what it got is its DLNA Seek targets.
        kit = new RemoteKit(false).startAndConnect();
        kit.tab(R.id.remote);
        // first show: the TV is asked for its app list
        RemoteKit.waitFor("the app list asked for", () -> kit.sent().stream().anyMatch(d -> d.contains("/postAppList")));

        // Each row holds one view id, paired by index with page1Keys; both arrays must keep the
        // same length and order.
        int[][] page1 = {{R.id.fl_setting}, {R.id.btn_vol_add}, {R.id.btn_vol_sub}, {R.id.fl_menu}, {R.id.fl_mute},
                {R.id.btn_chl_pre}, {R.id.btn_chl_next}, {R.id.ic_back}};
        String[] page1Keys = {"TR_KEY_MAINMENU", "TR_KEY_VOL_UP", "TR_KEY_VOL_DOWN", "TR_KEY_OPTION", "TR_KEY_MUTE",
                "TR_KEY_CH_UP", "TR_KEY_CH_DOWN", "TR_KEY_BACK"};
        for (int i = 0; i < page1.length; i++) {
            int id = page1[i][0];
            // id is copied so the lambda can capture it; the counter i changes each pass and
            // cannot be captured.
            check(page1Keys[i], () -> kit.click(id), key("setKey", page1Keys[i]));
        }
        // Only the dialog's confirm button sends TR_KEY_POWER; the case below it expects no
        // document at all.
        check("power, confirmed", () -> {
            kit.click(R.id.fl_shut_down);
            dialog("ShutDownDialogFragment", R.id.tv_shut_down).performClick();
        }, key("setKey", "TR_KEY_POWER"));
        check("power, not confirmed", () -> {
            kit.click(R.id.fl_shut_down);
            dialog("ShutDownDialogFragment", R.id.tv_not_shut_down).performClick();
        });

        // The keypad popup stays open for the next three checks and is dismissed after them.
        kit.click(R.id.fl_number);
        // Digits and the point are sent as setString text, while delete is a setKey press.
        check("digit", () -> popup(R.id.digital_7).performClick(), key("setString", "7"));
        check("point", () -> popup(R.id.digital_point).performClick(), key("setString", "."));
        check("digit delete", () -> popup(R.id.digital_delete).performClick(), key("setKey", "TR_KEY_DELETE"));
        shadowOf(kit.app).getLatestPopupWindow().dismiss();

        kit.click(R.id.fl_text);
        // Lets the remoteText dialog show before its field is looked up.
        RemoteKit.idle(300);
        EditText text = (EditText) dialog("remoteText", R.id.et_text);
        // The expected text is XML-escaped: & becomes &amp;, < becomes &lt; and > becomes &gt;.
        check("typed text", () -> text.append("Tom & <Jerry>"), key("setString", "Tom &amp; &lt;Jerry&gt;"));
        // symbols the TV can't take are not sent, and the field goes back to what it was
        check("currency sign", () -> {
            text.append("€");
            RemoteKit.idle(100);
        });
        assertEquals("Tom & <Jerry>", text.getText().toString());
        // Passing the action bits masked from the field's IME options stands for the keyboard's
        // action key.
        check("IME done", () -> text.onEditorAction(text.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION), key("setKey", "TR_KEY_ENTER"));
        ((DialogFragment) kit.activity.getSupportFragmentManager().findFragmentByTag("remoteText")).dismiss();
        RemoteKit.idle(300);

        // the pads: key mode, gesture mode, mouse mode
        check("key mode", () -> mode(R.string.remote_guide_key_mode), key("setKey", "1088"));
        View keys = kit.activity.findViewById(R.id.rc_view);
        // the pad finds its centre when it is drawn
        keys.draw(new Canvas(Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888)));
        // Half the pad's width and height is its centre in its own coordinates.
        check("pad centre", () -> tap(R.id.rc_view, keys.getWidth() / 2f, keys.getHeight() / 2f), key("setKey", "TR_KEY_OK"));
        check("gesture mode", () -> mode(R.string.remote_guide_gesture_mode), key("setKey", "1088"));
        // A 300 px upward travel in 30 ms is read as a fling up.
        check("fling up", () -> swipe(R.id.tcv_touch, 300, 500, 300, 200), key("setKey", "TR_KEY_UP"));
        check("mouse mode", () -> mode(R.string.remote_guide_mouse_mode), key("setKey", "1089"));
        check("mouse move and click", () -> {
            // The moves land at (303,298) and (306,296), a step of (3,-2) each, giving two move
            // documents; the tap adds only the left click.
            swipe(R.id.tcv_mouse, 300, 300, 306, 296);
            tap(R.id.tcv_mouse, 300, 300);
        }, move(3, -2, false), move(3, -2, false), key("setKey", "TR_KEY_MOUSELEFT"));

        SensorManager sensors = kit.app.getSystemService(SensorManager.class);
        // A rotation-vector sensor is added before air-mouse mode is picked, so the mode has one
        // to read.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        check("air mouse mode", () -> mode(R.string.remote_guide_air_mouse_mode), key("setKey", "1089"));
        View air = kit.activity.findViewById(R.id.tcv_air_mouse);
        // The down, move and up share one down time, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        check("finger down", () -> touch(air, MotionEvent.ACTION_DOWN, 300, 300, t, 0), move(0, 0, false));
        // Made outside check, so whatever it sends is cleared when the next check starts.
        touch(air, MotionEvent.ACTION_MOVE, 302, 300, t, 10);
        // turned 1 degree to the left (counter-clockwise about z): the pointer goes 13 to the left
        check("phone turned while the finger moves", () -> {
            // The 0-degree event comes first, so the 1-degree event that follows gives the
            // expected scroll move.
            turn(sensors, 0);
            turn(sensors, 1);
        }, move(-13, 0, true));
        // Lifting the finger sends a zero move, like putting it down.
        check("finger up", () -> touch(air, MotionEvent.ACTION_UP, 302, 300, t, 20), move(0, 0, false));
        // The tap's down and up each send a zero move, then the click follows.
        check("air mouse click", () -> tap(R.id.tcv_air_mouse, 300, 300), move(0, 0, false), move(0, 0, false),
                key("setKey", "TR_KEY_MOUSELEFT"));

        // page 2: top keys, then the extension keys: edit, reorder, save, use
        kit.activity.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(1, false);
        // Gives ViewPager2 time to create and attach the second page's fragment.
        RemoteKit.idle(500);
        check("smart TV", () -> kit.click(R.id.fl_top1), key("setKey", "TR_KEY_SMARTTV"));
        check("source", () -> kit.click(R.id.fl_top2), key("setKey", "TR_KEY_SOURCE"));
        check("info", () -> kit.click(R.id.fl_top3), key("setKey", "TR_KEY_INFO"));
        // The first edit_tv click enters edit mode, onItemMove(6, 0) moves the item at position 6
        // to the top, and the second click leaves edit mode.
        kit.click(R.id.fl_add1);
        popup(R.id.edit_tv).performClick();
        ((DragSortListLayout) popup(R.id.sort_lv)).onItemMove(6, 0);
        popup(R.id.edit_tv).performClick();
        RemoteKit.idle(300);
        check("extension key 2", () -> kit.click(R.id.fl_add2), key("setKey", "TR_KEY_EPG"));
        check("colour key", () -> {
            kit.click(R.id.fl_add1);
            popup(R.id.fl_R).performClick();
        }, key("setKey", "TR_KEY_RED"));

        // the saved order outlives the page: the app leaves the screen and comes back, the Remote
        // tab builds new pages, and slot 2 still holds what was first
        Object page2 = page2();
        // Takes MainActivity through the background and back, which rebuilds the Remote tab's
        // pages.
        kit.controller.pause().stop().restart().resume();
        RemoteKit.idle(500);
        kit.activity.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(1, false);
        RemoteKit.idle(500);
        // A different fragment proves the page was rebuilt, so the key below comes from the saved
        // order.
        assertNotSame(page2, page2());
        check("extension key 2 after a restart", () -> kit.click(R.id.fl_add2), key("setKey", "TR_KEY_EPG"));
    }

    @Test
    public void theOlderRemoteScreenFromTheHomeTileDrivesALinuxTvOverTcp() throws Exception {
        // true picks the Linux TV, so documents are read from its socket.
        kit = new RemoteKit(true).startAndConnect();
        // The first socket document must be the connected command, before any control is used.
        assertEquals(key("setCommand", "COMMAND_SHOW_CONNECTED"), kit.tv.socketDocuments.get(0));
        shadowOf(kit.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        kit.click(R.id.remote_btn);
        Intent intent = shadowOf(kit.activity).getNextStartedActivity();
        assertEquals(RemoteControlActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the remote screen through create, start and resume.
        ActivityController<RemoteControlActivity> screen = Robolectric.buildActivity(RemoteControlActivity.class, intent).setup();
        RemoteControlActivity remote = screen.get();
        // 30 s idle on both clocks: the TV's socket heartbeat keeps it connected
        for (int second = 0; second < 30; second++) {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
            RemoteKit.waitFor("a second", () -> System.nanoTime() > end);
        }
        assertFalse(remote.isFinishing());
        String[] keys = {"TR_KEY_OPTION", "TR_KEY_MAINMENU", "TR_KEY_VOL_UP", "TR_KEY_CH_DOWN"};
        // Paired by index with keys; here fl_touch sends TR_KEY_MAINMENU.
        int[] ids = {R.id.fl_menu, R.id.fl_touch, R.id.btn_vol_add, R.id.btn_chl_next};
        for (int i = 0; i < ids.length; i++) {
            View control = remote.findViewById(ids[i]);
            check(keys[i], control::performClick, key("setKey", keys[i]));
        }
        remote.findViewById(R.id.fl_number).performClick();
        check("digit", () -> popup(R.id.digital_0).performClick(), key("setString", "0"));
        // with extension keys saved, a long press on a slot opens the picker and sends no key
        remote.findViewById(R.id.fl_add1).performClick();
        // Two edit_tv clicks enter and leave edit mode without moving anything.
        popup(R.id.edit_tv).performClick();
        popup(R.id.edit_tv).performClick();
        RemoteKit.idle(300);
        check("long press on extension key 2", () -> {
            View slot = remote.findViewById(R.id.fl_add2);
            long t = SystemClock.uptimeMillis();
            touch(slot, MotionEvent.ACTION_DOWN, 5, 5, t, 0);
            // Idles past the long-press timeout plus 100 ms so the long press fires before the up,
            // whose event time matches.
            RemoteKit.idle(ViewConfiguration.getLongPressTimeout() + 100);
            touch(slot, MotionEvent.ACTION_UP, 5, 5, t, ViewConfiguration.getLongPressTimeout() + 100);
            RemoteKit.idle(300);
        });
        // The picker stays open after the long press.
        assertTrue(shadowOf(kit.app).getLatestPopupWindow().isShowing());
        shadowOf(kit.app).getLatestPopupWindow().dismiss();
        check("mouse mode from its mode guide", () -> pickMode(remote, R.string.remote_guide_mouse_mode), key("setKey", "1089"));
        assertEquals(View.VISIBLE, remote.findViewById(R.id.tcv_mouse).getVisibility());
        remote.findViewById(R.id.fl_text).performClick();
        RemoteKit.idle(100);
        EditText text = ((DialogFragment) remote.getSupportFragmentManager().findFragmentByTag("remoteText")).getDialog()
                .findViewById(R.id.et_text);
        // Only the ampersand needs escaping here.
        check("typed text", () -> text.append("Q&A"), key("setString", "Q&amp;A"));

        // Cleared so the toast checked below can only come from the TV stopping.
        ShadowToast.reset();
        kit.tv.stop();
        RemoteKit.waitFor("the loss reported", () -> kit.app.getString(R.string.tv_disconnect).equals(ShadowToast.getTextOfLatestToast()));
        // Losing the TV closes the remote screen.
        assertTrue(remote.isFinishing());
        // gone, so its RemoteModeLiveData observer doesn't answer the next test's mode
        screen.pause().stop().destroy();
    }

    @Test
    public void aQuickDoubleTapOnTheRemoteTileOpensBothScreensAndAModeStillReachesTheShownOne() throws Exception {
        kit = new RemoteKit(true).startAndConnect();
        shadowOf(kit.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // The second click comes before either started activity is built, as a quick double tap
        // does.
        kit.click(R.id.remote_btn);
        kit.click(R.id.remote_btn);
        // Intents come out in start order, so first belongs to the first click.
        Intent first = shadowOf(kit.activity).getNextStartedActivity();
        Intent second = shadowOf(kit.activity).getNextStartedActivity();
        assertEquals(RemoteControlActivity.class.getName(), second.getComponent().getClassName());
        // the first stays open under the second, as Android keeps it
        ActivityController<RemoteControlActivity> under = Robolectric.buildActivity(RemoteControlActivity.class, first).setup().pause().stop();
        ActivityController<RemoteControlActivity> top = Robolectric.buildActivity(RemoteControlActivity.class, second).setup();
        RemoteControlActivity shown = top.get();
        assertFalse(under.get().isFinishing());
        assertFalse(shown.isFinishing());
        // The mode must reach the shown screen, whose touch pad then becomes visible.
        check("gesture mode from its mode guide", () -> pickMode(shown, R.string.remote_guide_gesture_mode), key("setKey", "1088"));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tcv_touch).getVisibility());
        // Both screens are destroyed so neither is left open after this test.
        top.pause().stop().destroy();
        under.destroy();
    }
}
