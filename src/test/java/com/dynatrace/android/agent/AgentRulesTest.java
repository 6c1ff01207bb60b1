package com.dynatrace.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dynatrace.android.agent.comm.TimeSyncResponse;
import com.dynatrace.android.agent.data.TimeSyncInfo;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Rules of the project's copied agent classes: URL filters and the time-sync offset. */
public class AgentRulesTest {

    @Test
    public void urlFiltersRewriteTheFirstMatchAndStopReadingAtTheFirstGap() throws Exception {
        Map<String, String> properties = new HashMap<>();
        properties.put("DTXUrlFilter.0.UrlName", "odata");
        properties.put("DTXUrlFilter.0.Filter", "SERVER");
        properties.put("DTXUrlFilter.1.UrlName", "\\.pdf");
        properties.put("DTXUrlFilter.1.Filter", "FILE");
        properties.put("DTXUrlFilter.2.UrlName", "secret");
        properties.put("DTXUrlFilter.2.Filter", "NONE");
        properties.put("DTXUrlFilter.4.UrlName", "ignored");
        properties.put("DTXUrlFilter.4.Filter", "NONE");
        WebReqUrlFilterManager manager = new WebReqUrlFilterManager(properties);

        URL odata = new URL("http://127.0.0.1:8080/sap/opu/odata/sap/ZGEN_X_SRV/Set?x=1");
        assertEquals("127.0.0.1", manager.getFilteredReqDesc(odata.toString(), odata));
        URL letter = new URL("http://127.0.0.1/docs/letter.pdf");
        assertEquals("letter.pdf", manager.getFilteredReqDesc(letter.toString(), letter));
        assertNull(manager.getFilteredReqDesc("http://127.0.0.1/secret", new URL("http://127.0.0.1/secret")));
        assertEquals("http://127.0.0.1/ignored", manager.getFilteredReqDesc("http://127.0.0.1/ignored", null));
        assertTrue(manager.isFilteringUrls());
    }

    @Test
    public void timeOffsetIsTheMeanOfTheFiveSamplesNearTheMedian() {
        TimeSyncManager manager = new TimeSyncManager(new Thread());
        TimeSyncResponse last = new TimeSyncResponse(0, 0);
        long[] offsets = {10, 12, 11, 500, 13};
        TimeSyncInfo info = null;
        for (long offset : offsets) {
            info = manager.updateTimeSyncProcess(new TimeSyncResponse(offset, offset), last);
        }
        // median 12, variance keeps 10..13 and drops 500
        assertEquals(12, info.timeOffset);
        assertFalse(info.failed);

        TimeSyncInfo invalid = manager.updateTimeSyncProcess(new TimeSyncResponse(-1, -1), last);
        assertTrue(invalid.failed);
    }
}
