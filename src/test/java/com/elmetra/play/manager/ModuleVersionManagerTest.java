/*
 * Checks that when the TV's model description is plain text rather than version JSON, the DLNA,
 * mirror and key-mode checks still pass, while air-mouse mode is refused with a toast and the
 * maximum height is 1280.
 */
package com.elmetra.play.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elmetra.dms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A TV whose modelDescription is no version JSON (an older TV). */
@RunWith(RobolectricTestRunner.class)
public class ModuleVersionManagerTest {

    @Test
    public void withoutTheTvsVersionJsonOnlyTheMouseModesAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleVersionManager versions = ModuleVersionManager.getInstance(app);
        versions.parseTvVersionConfig("Whale TV media renderer");
        assertTrue(versions.compareDLNAVersion("video"));
        assertTrue(versions.compareMirrorVersion());
        assertTrue(versions.compareRemoteControlVersion("keyMode"));
        assertFalse(versions.compareRemoteControlVersion("airMouseMode"));
        // The toast checked is the latest one, so it comes from the refused air-mouse comparison
        // just before.
        assertEquals(app.getString(R.string.version_sysn_tip1), ShadowToast.getTextOfLatestToast());
        assertEquals(1280, versions.getMaxSupportHeight());
    }
}
