package reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.crm.DhsJsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReiDashBoardTest {

    @Test
    public void fromJson_readsTheDashboardAndItsCurrentPeriod() throws Exception {
        ReiDashBoard dashboard = ReiDashBoard.Companion.fromJson(new DhsJsonObject(
                "{\"NEXT_REPORTING_DATE\":\"2020-12-20\",\"IS_EMPLOYED\":\"Y\","
                        + "\"CURRENT_REPORTING_PERIOD\":{\"START_DATE\":\"2020-11-23\",\"END_DATE\":\"2020-12-06\",\"IS_STIM\":true}}"));

        assertEquals("2020-12-20", dashboard.getNextReportingDate());
        assertTrue(dashboard.isEmployed());
        assertTrue(dashboard.isStim());
        assertTrue(dashboard.getCurrentReportingPeriod().isEndedBeforeCutoff());
        assertNull(ReiDashBoard.Companion.fromJson(null).getNextReportingDate());
    }

    @Test
    public void isEndedBeforeCutoff_isStrictlyBefore7December2020() {
        assertFalse(period("2020-12-07").isEndedBeforeCutoff());
        assertFalse(period("").isEndedBeforeCutoff());
        assertFalse(period(null).isEndedBeforeCutoff());
    }

    private static CurrentReportingPeriod period(String end) {
        return new CurrentReportingPeriod(null, end, null, null, false, false);
    }
}
