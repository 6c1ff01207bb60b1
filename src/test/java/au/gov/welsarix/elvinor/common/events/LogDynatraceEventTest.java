package au.gov.welsarix.elvinor.common.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogDynatraceEventTest {

    @Test
    public void withoutADescriptionTheEventDescribesTheAppAndTheFunction() throws Exception {
        LogDynatraceEvent event = new LogDynatraceEvent(LogDynatraceEvent.DynatraceEventEnum.REI_UPD);

        JSONObject description = new JSONObject(event.getDescription());
        assertEquals("REI_UPD", event.getEventName());
        assertEquals("REI_UPD", description.getString("Function"));
        assertEquals("Android", description.getString("OS"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), description.getString("AppID"));
        assertFalse(description.has("CRN"));

        // the CRN stays in the description for later reads
        event.getDescriptionWithCRN("123456789A");
        assertTrue(event.getDescription().contains("\"CRN\":\"123456789A\""));
    }
}
