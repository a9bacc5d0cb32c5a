/*
 * Checks under Robolectric that the manifest's application is ServerApplication, also when it is
 * reached through PlayerApplication.getAppContext, and that it follows an activity's life cycle.
 * Once an activity is set up, the app counts as foreground and lists that activity as its one
 * active cast activity. Pausing and stopping the activity ends the foreground state.
 */
package com.elmetra.whaleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elmetra.play.PlayerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServerApplicationTest {

    @Test
    public void manifestApplicationTracksForegroundAndCastActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ServerApplication);
        PlayerApplication app = PlayerApplication.getAppContext();
        assertTrue(app instanceof ServerApplication);
        assertFalse(app.isAppInForeground());

        ActivityController<Activity> cast = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.isAppInForeground());
        // A plain Activity is listed, so the tracking shown here does not depend on the activity's
        // class.
        assertEquals(Collections.singletonList(cast.get()), app.getActiveCastActivities());

        cast.pause().stop();
        assertFalse(app.isAppInForeground());
        // After stop the activity is still in the list; only destroy removes it.
        cast.destroy();
        assertTrue(app.getActiveCastActivities().isEmpty());
    }
}
