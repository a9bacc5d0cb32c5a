package com.elmetra.dlna;

import static org.junit.Assert.assertEquals;

import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.stub.tv.TvStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DLNA jobs against the TV stand-in, found by SSDP in the run's own network namespace. */
@RunWith(RobolectricTestRunner.class)
public class DlnaJobsTest {
    private TvSession session;

    @After
    public void tearDown() throws Exception {
        if (session != null) {
            session.close();
        }
    }

    @Test
    public void findsTheTvAndConnects() throws Exception {
        session = new TvSession(new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON)).startPhone();
        DeviceInfo tv = session.connect();
        assertEquals("Whale TV_Living Room", tv.getName());
        assertEquals("Android", tv.getDeviceType());
        assertEquals(TvStandIn.VERSION_JSON, tv.getModelDescription());
        TvSession.waitFor("COMMAND_SHOW_CONNECTED", () -> !session.tv.seekTargets.isEmpty());
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?> <root><action name=\"setCommand\" eventAction=\"TR_PRESS\" keyCode=\"COMMAND_SHOW_CONNECTED\" /></root>",
                session.tv.seekTargets.get(0));
    }
}
